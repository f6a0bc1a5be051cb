/*
 * Checks Vectmatr's angle extraction and vector helpers against rotations built by Tform about the
 * origin. Extracted angles are checked by their effect on the unit axes rather than by value,
 * except where the test fixes the expected form.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class VectmatrTest
{
	static Tform rotation(double ax, double ay, double az)
	{
		Tform t = new Tform();
		t.rotate(new double[3], ax, ay, az);
		return t;
	}

	@Test
	public void zAngleOfARotationAboutZ()
	{
		assertEquals(Math.PI / 3, Vectmatr.matr_z_angle(rotation(0, 0, Math.PI / 3)), 1e-9);
		assertEquals(-Math.PI / 3, Vectmatr.matr_z_angle(rotation(0, 0, -Math.PI / 3)), 1e-9);
	}

	@Test
	public void extractedAnglesRotateBackToTheAxes()
	{
		double[][] cases = { { 0.3, 0, 0 }, { -0.3, 0, 0 }, { 0, 0.4, 0 }, { 0, 0, -0.5 }, { 0.3, 0.2, 0.5 }, { 1, -0.7, 2 } };
		double[][] axes = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
		for (double[] c : cases)
		{
			Tform t = rotation(c[0], c[1], c[2]);
			double[] a = new double[3];
			Vectmatr.extract_3ds_angles(t, a);
			Tform back = rotation(a[0], a[1], a[2]);
			for (double[] axis : axes)
			{
				double[] p = new double[3];
				// The axis is turned by t and then by the rotation from the extracted angles.
				// Getting the axis back means those angles undo t.
				t.tform_Vector(p, axis, false);
				back.tform_Vector(p, p, false);
				assertArrayEquals(axis, p, 1e-9);
			}
		}
		// A rotation by a about x alone comes out as 2π − a, a quarter turn too.
		double[] a = new double[3];
		Vectmatr.extract_3ds_angles(rotation(0.3, 0, 0), a);
		assertArrayEquals(new double[] { 2 * Math.PI - 0.3, 0, 0 }, a, 1e-9);
		Vectmatr.extract_3ds_angles(rotation(Math.PI / 2, 0, 0), a);
		assertArrayEquals(new double[] { 1.5 * Math.PI, 0, 0 }, a, 1e-9);
	}

	@Test
	public void vectorHelpers()
	{
		double[] p = { 3, 4, 12 };
		Vectmatr.vect_sub(p, p, new double[] { 1, 1, 1 });
		assertArrayEquals(new double[] { 2, 3, 11 }, p, 0);
		// mth_dist1 leaves out z: (0, 0, 7) to (3, 4, 0) gives 5. vect_dist3 counts all three, so
		// (3, 4, 12) gives 13.
		assertEquals(5, Vectmatr.mth_dist1(new double[] { 0, 0, 7 }, new double[] { 3, 4, 0 }), 0);
		assertEquals(13, Vectmatr.vect_dist3(new double[3], new double[] { 3, 4, 12 }), 1e-12);
		double[] n = { 9, 9, 9 };
		// Normalizing a zero vector leaves the target as it was.
		Vectmatr.VECT_normal(n, new double[3]);
		assertArrayEquals(new double[] { 9, 9, 9 }, n, 0);
		Vectmatr.vect_normal(n, new double[] { 0, 3, 4 });
		assertArrayEquals(new double[] { 0, 0.6, 0.8 }, n, 1e-12);
		double[] flat = new double[9];
		// The last argument is the starting index in the target, so the three values land at
		// indices 6 to 8.
		Vectmatr.vect_copy(flat, new double[] { 1, 2, 3 }, 6);
		assertArrayEquals(new double[] { 0, 0, 0, 0, 0, 0, 1, 2, 3 }, flat, 0);
		double[] normal = new double[3];
		Vectmatr.VECT_get_normal(rotation(Math.PI / 2, 0, 0), normal);
		assertArrayEquals(new double[] { 0, 1, 0 }, normal, 1e-12);
	}
}
