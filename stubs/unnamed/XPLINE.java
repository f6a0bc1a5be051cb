/*
 * Stand-in for the CAD host's XPLINE drawing object, a polyline or line segment.
 */
package unnamed;

public class XPLINE extends OBJECT
{
}
