/*
 * Tests the SelObj picking editor through a subclass that records its drawn segments, status text
 * and exit code instead of showing them. The tests feed drawing coordinates straight to the mouse
 * and key handlers, then read the picked handles and the recorded output.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;

import org.junit.Before;
import org.junit.Test;

public class SelObjTest
{
	/**
	 * Records what the editor draws, shows and exits with.
	 */
	static class Recorder extends SelObj
	{
		List<String> lines = new ArrayList<String>();
		String status;
		Integer code;

		Recorder()
		{
			// The two strings are the status texts: "select" while picking, and "corner" once a
			// miss has opened a window.
			super(1, "select", "corner");
		}

		public void drawLine(int x1, int y1, int x2, int y2)
		{
			lines.add(x1 + " " + y1 + " " + x2 + " " + y2);
		}

		public void setStatusString(String s)
		{
			status = s;
		}

		public void exit(int c)
		{
			code = c;
		}

		void left(double x, double y)
		{
			onLButtonDw(0, new double[] { x, y, 0 });
		}
	}

	@Before
	public void setUp() throws Exception
	{
		// Three segments of length 10: object 1 on y = 0 from x = 0, object 2 on y = 0 from x =
		// 20, and object 3 on y = 20 from x = 0.
		TestDrawing.use("XPLINE 1 0 0 10 0", "XPLINE 1 20 0 30 0", "XPLINE 1 0 20 10 20");
	}

	@Test
	public void picksPointsAndWindowsAndMergesWithoutRepeats()
	{
		Recorder s = new Recorder();
		s.onInit();
		assertNull(s.getSelectedObjects());
		assertEquals("select", s.status);
		// A miss starts a window; left to right takes what lies wholly inside.
		s.left(-1, -1);
		assertEquals("corner", s.status);
		s.left(25, 25);
		// The window from (−1, −1) to (25, 25) holds objects 1 and 3 whole. Object 2 reaches x =
		// 30 and is left out.
		assertArrayEquals(new int[] { 1, 3 }, s.getSelectedObjects());
		// Right to left also takes what crosses it.
		s.left(25, -5);
		s.left(15, 25);
		// The window spans x 15 to 25. Object 2, from x 20 to 30, crosses it and is appended after
		// the earlier picks.
		assertArrayEquals(new int[] { 1, 3, 2 }, s.getSelectedObjects());
		s.left(5, 0.5);
		// (5, 0.5) hits object 1, which is already picked, so the list is unchanged. A hit does
		// not open a window, so the status stays "select".
		assertArrayEquals(new int[] { 1, 3, 2 }, s.getSelectedObjects());
		assertEquals("select", s.status);
		assertNull(s.code);
	}

	@Test
	public void rightClickAndEscLeaveWindowModeThenExit()
	{
		Recorder s = new Recorder();
		s.left(100, 100);
		// A right click while a window is open only cancels the window. The same goes for the
		// first Esc below; only the second one exits, with code 1.
		s.onRButtonDw(0, new double[3]);
		assertEquals("select", s.status);
		s.left(100, 100);
		s.onChar('\u001b');
		assertEquals("select", s.status);
		assertNull(s.code);
		s.onChar('\u001b');
		assertEquals(Integer.valueOf(1), s.code);

		s = new Recorder();
		s.left(5, 0);
		s.onRButtonDw(0, new double[3]);
		// A right click with no window open ends picking with code 0.
		assertEquals(Integer.valueOf(0), s.code);
	}

	@Test
	public void initTakesTheHostSelectionAndExits() throws Exception
	{
		TestDrawing.use("XPLINE 1 0 0 10 0", "*XPLINE 1 20 0 30 0");
		Recorder s = new Recorder();
		s.onInit();
		// Object 2 is marked '*' as selected in the host, so onInit takes it and exits with 0 at
		// once.
		assertArrayEquals(new int[] { 2 }, s.getSelectedObjects());
		assertEquals(Integer.valueOf(0), s.code);
	}

	@Test
	public void cursorRingFollowsSearchArea() throws Exception
	{
		Recorder s = new Recorder();
		s.drawCursor(100, 100);
		assertEquals(8, s.lines.size());
		// With the default search area the cursor is a ring of 8 segments of radius 4 around the
		// point.
		assertEquals("100 104 103 103", s.lines.get(0));
		assertEquals("97 103 100 104", s.lines.get(7));

		Preferences key = Preferences.userRoot().node("Software/ProPro Group/bCAD for 95/NT/Main");
		try
		{
			key.put("SearchArea", "2");
			s = new Recorder();
			s.drawCursor(0, 0);
			assertEquals(Arrays.asList("0 2 2 0", "2 0 0 -2", "0 -2 -2 0", "-2 0 0 2"), s.lines);
			key.put("SearchArea", "two");
			// A value that is not a number falls back to 4.
			assertEquals(4, new Recorder().searchArea);
		}
		finally
		{
			// The preference node is removed so later tests see the default search area.
			key.removeNode();
		}
	}

	@Test
	public void windowModeDrawsCrosshairAndRubberBand()
	{
		Recorder s = new Recorder();
		s.left(10, 10);
		s.lines.clear();
		// Cursor left of the first corner: all four edges dashed 4 on, 3 off.
		s.drawCursor(0, 0);
		// The crosshair lines run 4000 each way from the cursor, then come the four edges of the
		// rectangle up to the first corner. Each edge of length 10 splits into pieces 0–4 and
		// 7–10.
		assertEquals(Arrays.asList(
			"-4000 0 4000 0", "0 -4000 0 4000",
			"0 10 4 10", "7 10 10 10",
			"10 0 7 0", "3 0 0 0",
			"10 0 10 4", "10 7 10 10",
			"0 10 0 7", "0 3 0 0"), s.lines);
		// Right of it: two edges solid, the other two in pieces of 3.
		s.lines.clear();
		s.drawCursor(30, 20);
		// 15 = the 2 crosshair lines + 2 solid edges + 11 dashed pieces.
		assertEquals(15, s.lines.size());
		assertEquals("30 10 10 10", s.lines.get(2));
		assertEquals("28 20 30 20", s.lines.get(9));
	}
}
