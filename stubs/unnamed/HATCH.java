/*
 * Stand-in for the CAD host's HATCH drawing object, a hatch.
 */
package unnamed;

public class HATCH extends OBJECT
{
}
