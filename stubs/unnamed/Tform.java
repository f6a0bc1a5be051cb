/*
 * Stand-in for the CAD host's Tform: a 3D affine transform as a 4 by 4 matrix, with its inverse
 * in inv.
 */
package unnamed;

public class Tform
{
	private double[][] m = identity();
	public double[][] inv = identity();

	private static double[][] identity()
	{
		double[][] a = new double[4][4];
		for (int i = 0; i < 4; i++)
			a[i][i] = 1;
		return a;
	}

	/**
	 * Maps the point from by the transform, or by its inverse; to may be from.
	 */
	public void tform_Vector(double[] to, double[] from, boolean inverse)
	{
		double[][] a = inverse ? inv : m;
		double x = from[0], y = from[1], z = from[2];
		for (int i = 0; i < 3; i++)
			to[i] = a[i][0] * x + a[i][1] * y + a[i][2] * z + a[i][3];
	}

	/**
	 * Sets the rotation about base by ax around the x axis, then ay around y, then az around z,
	 * each by the right-hand rule.
	 */
	public void rotate(double[] base, double ax, double ay, double az)
	{
		double[][] r = times(axis(2, az), times(axis(1, ay), axis(0, ax)));
		double[][] t = new double[3][3];
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				t[i][j] = r[j][i];
		m = rigid(r, base);
		inv = rigid(t, base);
	}

	/**
	 * The rotation r about the point base.
	 */
	private static double[][] rigid(double[][] r, double[] base)
	{
		double[][] a = identity();
		for (int i = 0; i < 3; i++)
		{
			a[i][3] = base[i];
			for (int j = 0; j < 3; j++)
			{
				a[i][j] = r[i][j];
				a[i][3] -= r[i][j] * base[j];
			}
		}
		return a;
	}

	private static double[][] axis(int k, double angle)
	{
		double[][] a = new double[3][3];
		int i = (k + 1) % 3, j = (k + 2) % 3;
		a[k][k] = 1;
		a[i][i] = a[j][j] = Math.cos(angle);
		a[j][i] = Math.sin(angle);
		a[i][j] = -a[j][i];
		return a;
	}

	private static double[][] times(double[][] a, double[][] b)
	{
		double[][] c = new double[3][3];
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				for (int k = 0; k < 3; k++)
					c[i][j] += a[i][k] * b[k][j];
		return c;
	}

	/**
	 * Fills matrix with the frame of the plane through origin with normal n: its z axis is n,
	 * its x axis is world y (when n is almost along world z) or world z crossed with n. toPlane
	 * maps world points to plane coordinates, otherwise plane coordinates to world points; for
	 * (0, 0, 1) at the origin both are the identity.
	 */
	public static void matrNmatr(double[][] matrix, double[] origin, double nx, double ny, double nz, boolean toPlane)
	{
		double len = Math.sqrt(nx * nx + ny * ny + nz * nz);
		double[] z = { nx / len, ny / len, nz / len };
		double[] up = Math.abs(z[0]) < 1. / 64 && Math.abs(z[1]) < 1. / 64 ? new double[] { 0, 1, 0 } : new double[] { 0, 0, 1 };
		double[] x = cross(up, z);
		double lx = Math.sqrt(x[0] * x[0] + x[1] * x[1] + x[2] * x[2]);
		for (int i = 0; i < 3; i++)
			x[i] /= lx;
		double[][] frame = { x, cross(z, x), z };
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				matrix[i][j] = i == j && i == 3 ? 1 : 0;
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				matrix[i][j] = toPlane ? frame[i][j] : frame[j][i];
				if (toPlane)
					matrix[i][3] -= frame[i][j] * origin[j];
			}
			if (!toPlane)
				matrix[i][3] = origin[i];
		}
	}

	private static double[] cross(double[] a, double[] b)
	{
		return new double[] { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
	}
}
