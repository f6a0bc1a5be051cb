/*
 * Stand-in for the CAD host's ELARC drawing object, an arc or ellipse: bit 2 of ela_type set
 * marks an ellipse.
 */
package unnamed;

public class ELARC extends OBJECT
{
	public int ela_type;
}
