/*
 * A straight line in the plane, a·x + b·y + c = 0, as FurUtil.getLineXPoint takes it.
 */
package fo;

public class Line {
	public double a, b, c;
}
