/*
 * A point in the plane, as FurUtil.getLineXPoint returns it.
 */
package fo;

public class Point2D {
	public double x, y;
}
