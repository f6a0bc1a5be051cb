/*
 * Tests each of FurUtil's static helpers against fixed values: number formatting and parsing,
 * where two lines cross, layer creation, the angle of a point around a centre, and a comparison
 * with a tolerance.
 */
package fo;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import unnamed.bCAD;

public class FurUtilTest
{
	@Test
	public void roundWritesTheDigitsOfNegativesAsOfPositives()
	{
		// Negative values keep their sign and get the same zero padding as positive ones: -0.3 to
		// 3 digits gives "-0.300".
		assertEquals("-0.300", FurUtil.round(-0.3, 3));
		assertEquals("0.300", FurUtil.round(0.3, 3));
		assertEquals("-3", FurUtil.round(-3.7, 0));
		assertEquals("2.50", FurUtil.round(2.5, 2));
	}

	@Test
	public void convertAcceptsNumbersAndRefusesNonPositivesWhenAsked()
	{
		// Leading blanks are accepted. The second argument refuses zero and negatives: "-1" passes
		// when it is false, and "0" fails when it is true.
		assertTrue(FurUtil.convert(" 1.5", true));
		assertTrue(FurUtil.convert("-1", false));
		assertFalse(FurUtil.convert("0", true));
		assertFalse(FurUtil.convert("abc", false));
	}

	@Test
	public void lineCrossing()
	{
		// Line x is 1·x − 1 = 0, so x = 1, and line y is y − 2 = 0, so y = 2. They should cross at
		// (1, 2).
		Line x = new Line(), y = new Line();
		x.a = 1;
		x.c = -1;
		y.b = 1;
		y.c = -2;
		Point2D p = FurUtil.getLineXPoint(x, y);
		assertEquals(1, p.x, 1e-12);
		assertEquals(2, p.y, 1e-12);
		Line parallel = new Line();
		parallel.a = 2;
		assertNull(FurUtil.getLineXPoint(x, parallel));
	}

	@Test
	public void setActiveLayerCreatesOnlyMissingLayers()
	{
		// Asking for the same layer twice, or for the layer "0", must leave exactly one layer of
		// each name.
		FurUtil.setActiveLayer(1, "walls");
		FurUtil.setActiveLayer(1, "walls");
		FurUtil.setActiveLayer(1, "0");
		String[] layers = bCAD.getLayers(1);
		assertEquals(1, Arrays.stream(layers).filter("walls"::equals).count());
		assertEquals(1, Arrays.stream(layers).filter("0"::equals).count());
	}

	@Test
	public void absoluteAngleRunsFullCircle()
	{
		assertEquals(0, FurUtil.getAbsoluteAngle(1, 0, 0, 0), 1e-12);
		assertEquals(Math.PI / 2, FurUtil.getAbsoluteAngle(0, 1, 0, 0), 1e-12);
		// The angle runs counterclockwise from +x over a full turn, so (0, −1) gives 3π/2 rather
		// than −π/2.
		assertEquals(3 * Math.PI / 2, FurUtil.getAbsoluteAngle(0, -1, 0, 0), 1e-12);
	}

	@Test
	public void compareAllowsTheTolerance()
	{
		// compare(a, b) holds when a is not below b by more than the tolerance. A shortfall of
		// 0.0005 passes and one of 0.002 fails, so the tolerance lies between the two.
		assertTrue(FurUtil.compare(2, 1));
		assertTrue(FurUtil.compare(0.9995, 1));
		assertFalse(FurUtil.compare(0.998, 1));
	}
}
