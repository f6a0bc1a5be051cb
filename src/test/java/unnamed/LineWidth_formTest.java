/*
 * Drives LineWidth_form through its Swing controls and checks the line widths it writes into the
 * drawing. setUp writes a fresh drawing and temporary directory for each test. A test then builds
 * a form on drawing 1 with a list of chosen handles, or null to pick them later, and sets the mode
 * and values by clicking buttons and leaving edits. Finally it presses apply and reads each
 * object's width back by handle. Settings carry over between forms only through LineWidth.dat in
 * that directory, and tearDown closes every window.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.Consumer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ms.wfc.ui.Swing;

public class LineWidth_formTest
{
	// Bound of everything: 420 by 297.
	static final String[] DRAWING = {
		"*XPLINE 0.5 0 0 420 0",
		"*TEXT2 1 0 0 10 297",
		"ELARC 1 0 0 5 5 6",
		"ELARC 1 0 0 5 5 4",
		"HATCH 1 0 0 5 5",
		"MESH3 1 0 0 5 5",
		"GROUP 3 4",
		"*GROUP 7 5 6" };

	/**
	 * Temporary directory holding both the drawing and LineWidth.dat. The settings test checks it
	 * for that file.
	 */
	Path dir;

	@Before
	public void setUp() throws Exception
	{
		// Handles follow the order of the drawing's lines, from 1. A leading '*' marks an object
		// the host already has selected. Object 7 is a group of 3 and 4, and object 8 a group of
		// 7, 5 and 6, so choosing 8 reaches objects 3 to 6.
		dir = TestDrawing.use(DRAWING);
	}

	@After
	public void tearDown() throws Exception
	{
		// Without this, a frame left over from one test could be the first showing frame that the
		// next test finds.
		Swing.closeAll();
	}

	static void assertWidths(double... widths)
	{
		// widths[h − 1] is the expected width of handle h. Only handles 1 to widths.length are
		// checked, so the groups 7 and 8 are left out.
		for (int h = 1; h <= widths.length; h++)
			assertEquals("object " + h, widths[h - 1], TestDrawing.width(h), 1e-9);
	}

	static String text(int key)
	{
		return bCAD.stringTable.getString(key);
	}

	@Test
	public void hostStartOpensTheSelectionAndTheStandaloneStartNothing() throws Exception
	{
		bLineWidth plugin = new bLineWidth();
		assertEquals(429396249L, plugin.getVersion());
		// The host start runs on its own thread and only returns once its form is ended. The join
		// with a time limit, followed by isAlive, checks that it did end.
		Thread host = new Thread(() -> plugin.bcadmain(1));
		host.start();
		JFrame frame = Swing.showingFrame();
		assertEquals(text(1005), frame.getTitle());
		assertTrue(Swing.find(frame, JButton.class, text(1017)).isEnabled());
		assertFalse(Swing.find(frame, JButton.class, text(1019)).isVisible());
		// In the host start, pressing the button captioned with key 1018 must end the run.
		Swing.onEdt(Swing.find(frame, JButton.class, text(1018))::doClick);
		host.join(5000);
		assertFalse(host.isAlive());

		Thread alone = new Thread(() -> LineWidth_form.main(new String[0]));
		alone.start();
		JFrame single = Swing.showingFrame();
		assertFalse(Swing.find(single, JButton.class, text(1017)).isEnabled());
		assertTrue(Swing.find(single, JButton.class, text(1019)).isVisible());
		// The window's close box ends the start too.
		Swing.onEdt(() -> single.dispatchEvent(new WindowEvent(single, WindowEvent.WINDOW_CLOSING)));
		alone.join(5000);
		assertFalse(alone.isAlive());
	}

	@Test
	public void fixedWidthGoesToEveryChosenObject() throws Exception
	{
		// Handles 1, 2 and 8 flatten to objects 1 to 6, so all six get 0.7.
		LineWidth_form f = new LineWidth_form(1, new int[] { 1, 2, 8 });
		Swing.click(f.rButEq);
		assertNull(Swing.leave(f.edtWidth, "0.7"));
		Swing.click(f.butApply);
		assertWidths(0.7, 0.7, 0.7, 0.7, 0.7, 0.7);
	}

	@Test
	public void factorMultipliesTheWidths() throws Exception
	{
		LineWidth_form f = new LineWidth_form(1, new int[] { 1, 2 });
		Swing.click(f.rButTimes);
		assertNull(Swing.leave(f.edtTimes, "3"));
		Swing.click(f.butApply);
		// The widths 0.5 and 1 times 3 give 1.5 and 3. Object 3 was not chosen and keeps 1.
		assertWidths(1.5, 3, 1);
	}

	@Test
	public void standardSheetTakesTheLargerRatio() throws Exception
	{
		LineWidth_form f = new LineWidth_form(1, new int[] { 1, 2 });
		// A5 210 by 148: 420 / 210 = 2 and 297 / 148 = 2.0068.
		Swing.onEdt(() -> ((JComboBox<?>) Swing.of(f.cboSt)).setSelectedIndex(0));
		Swing.click(f.butApply);
		// The larger ratio, 297 / 148, scales both widths: 0.5 gives about 1.0034 and 1 gives
		// about 2.0068.
		assertWidths(0.5 * 297 / 148, 297. / 148);
	}

	@Test
	public void customSheetTakesTheTypedSize() throws Exception
	{
		LineWidth_form f = new LineWidth_form(1, new int[] { 1, 2 });
		Swing.click(f.rButSample);
		assertTrue(Swing.of(f.edtX).isEnabled());
		assertFalse(Swing.of(f.cboSt).isEnabled());
		assertNull(Swing.leave(f.edtX, "100"));
		assertNull(Swing.leave(f.edtY, "99"));
		Swing.click(f.butApply);
		// 420 / 100 = 4.2 beats 297 / 99 = 3, so 0.5 becomes 2.1 and 1 becomes 4.2.
		assertWidths(0.5 * 4.2, 4.2);
	}

	@Test
	public void uncheckedKindsKeepTheirWidthAndElaTypeBit2TellsEllipseFromArc() throws Exception
	{
		LineWidth_form f = new LineWidth_form(1, new int[] { 8, 1, 2 });
		Swing.click(f.rButEq);
		Swing.leave(f.edtWidth, "2");
		Swing.click(f.chBoxText);
		Swing.click(f.chBoxArc);
		Swing.click(f.butApply);
		// With text and arc toggled off, object 2 (TEXT2) and object 4 (the ELARC with 4) keep
		// width 1. Object 3, the ELARC with 6, is changed with the rest.
		assertWidths(2, 1, 2, 1, 2, 2);

		f = new LineWidth_form(1, new int[] { 8, 1, 2 });
		Swing.click(f.rButEq);
		Swing.leave(f.edtWidth, "3");
		Swing.click(f.chBoxLine);
		Swing.click(f.chBoxCircle);
		Swing.click(f.butApply);
		// The drawing still holds the first run's widths of 2. Toggling line and circle keeps
		// objects 1, 3, 5 and 6 at 2, while objects 2 and 4 get 3.
		assertWidths(2, 3, 2, 3, 2, 2);
	}

	@Test
	public void nestedGroupsAreFlattenedToTheirMembers() throws Exception
	{
		LineWidth_form f = new LineWidth_form(1, new int[] { 8 });
		Swing.click(f.rButEq);
		Swing.leave(f.edtWidth, "4");
		Swing.click(f.butApply);
		// Only handle 8 is chosen, yet its nested group 7 is expanded too, so objects 3 to 6 get 4
		// and objects 1 and 2 keep 0.5 and 1.
		assertWidths(0.5, 1, 4, 4, 4, 4);
	}

	@Test
	public void selectPicksObjectsThroughTheEditor() throws Exception
	{
		InputStream in = System.in;
		try
		{
			// With the '*' marks removed nothing starts selected, so apply stays off until objects
			// are picked.
			TestDrawing.use(Arrays.stream(DRAWING).map(l -> l.replace("*", "")).toArray(String[]::new));
			LineWidth_form f = new LineWidth_form(1, null);
			assertFalse(Swing.of(f.butApply).isEnabled());
			// The picking editor's input for this run: a point at (5, 0) lies on object 1, so only
			// object 1 is changed afterwards.
			System.setIn(new ByteArrayInputStream("L 5 0\nR 0 0\n".getBytes()));
			Swing.click(f.butSelect);
			assertTrue(Swing.of(f.butApply).isEnabled());
			assertFalse(Swing.of(f.butSelect).isVisible());
			Swing.click(f.rButEq);
			Swing.leave(f.edtWidth, "2");
			Swing.click(f.butApply);
			assertWidths(2, 1);

			// With objects already selected the editor ends at once and takes them.
			TestDrawing.use(DRAWING);
			f = new LineWidth_form(1, null);
			Swing.click(f.butSelect);
			assertTrue(Swing.of(f.butApply).isEnabled());
		}
		finally
		{
			// Standard input is shared by the whole JVM, so it is put back even when an assertion
			// fails.
			System.setIn(in);
		}
	}

	@Test
	public void leavingAnEditRefusesBadNumbers() throws Exception
	{
		LineWidth_form f = new LineWidth_form(1, null);
		// Sizes and factors refuse non-numbers, zero and negatives with the message of key 1000. A
		// width refuses only negatives, with key 1001. Each message ends in "0.000".
		String above = text(1002) + ": " + text(1000) + "0.000";
		assertEquals(above, Swing.leave(f.edtX, "abc"));
		assertEquals(above, Swing.leave(f.edtY, "0"));
		assertEquals(above, Swing.leave(f.edtTimes, "-2"));
		assertEquals(text(1002) + ": " + text(1001) + "0.000", Swing.leave(f.edtWidth, "-1"));
		assertNull(Swing.leave(f.edtWidth, "0"));
		assertEquals("0.000", f.edtWidth.getText());
		// Accepted entries are rewritten with three decimals, so " 12.5" becomes "12.500".
		assertNull(Swing.leave(f.edtX, " 12.5"));
		assertEquals("12.500", f.edtX.getText());
	}

	@Test
	public void settingsAreWrittenOnCloseAndReadByTheNextForm() throws Exception
	{
		// A form that was never activated saves nothing.
		Swing.click(new LineWidth_form(1, null).butExit);
		// Exit writes LineWidth.dat only for a form whose window was activated.
		assertFalse(dir.resolve("LineWidth.dat").toFile().exists());

		LineWidth_form f = new LineWidth_form(1, null);
		Swing.showActive(f);
		Swing.onEdt(() -> ((JComboBox<?>) Swing.of(f.cboSt)).setSelectedIndex(3));
		Swing.click(f.rButTimes);
		assertNull(Swing.leave(f.edtTimes, "5"));
		Swing.click(f.chBoxHatch);
		Swing.click(f.butExit);

		LineWidth_form g = new LineWidth_form(1, null);
		// The next form reloads the factor mode with 5.000. In that mode the factor edit is on and
		// the sheet list off, while the sheet index 3 and the check boxes are kept as saved.
		assertTrue(g.rButTimes.getChecked());
		assertFalse(g.rButByList.getChecked());
		assertEquals("5.000", g.edtTimes.getText());
		assertTrue(Swing.of(g.edtTimes).isEnabled());
		assertFalse(Swing.of(g.cboSt).isEnabled());
		assertEquals(3, g.cboSt.getSelectedIndex());
		assertFalse(g.chBoxHatch.getChecked());
		assertTrue(g.chBoxLine.getChecked());
	}

	@Test
	public void eachTableFillsAllKeysAndTheCaptionsFollowIt() throws Exception
	{
		// The table is static and read by every form, so the original is restored after the loop.
		StringTable saved = bCAD.stringTable;
		try
		{
			for (Consumer<StringTable> init : new Consumer[] {
				(Consumer<StringTable>) bLineWidth0409::init,
				(Consumer<StringTable>) bLineWidth0419::init,
				(Consumer<StringTable>) bLineWidth0426::init })
			{
				bCAD.stringTable = new StringTable();
				init.accept(bCAD.stringTable);
				// Each table must give a text for every key from 1000 to 1034. The form's caption,
				// the apply button and the eleventh sheet item must come from it.
				for (int key = 1000; key <= 1034; key++)
					assertNotNull("key " + key, text(key));
				LineWidth_form f = new LineWidth_form(1, null);
				assertEquals(text(1005), f.getText());
				assertEquals(text(1017), ((JButton) Swing.of(f.butApply)).getText());
				assertEquals(text(1034), ((JComboBox<?>) Swing.of(f.cboSt)).getItemAt(10));
			}
		}
		finally
		{
			bCAD.stringTable = saved;
		}
	}
}
