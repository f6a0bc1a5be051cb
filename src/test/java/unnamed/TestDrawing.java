/*
 * Test helper: writes a drawing for the host stand-in to a fresh temporary directory, which also
 * becomes the applet directory that holds LineWidth.dat.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

class TestDrawing
{
	static Path use(String... lines) throws Exception
	{
		Path dir = Files.createTempDirectory("linewidth");
		Path drawing = Files.write(dir.resolve("drawing.txt"), Arrays.asList(lines));
		System.setProperty("bcad.drawing", drawing.toString());
		System.setProperty("bcad.appletdir", dir.toString());
		return dir;
	}

	static double width(int h)
	{
		return OBJECT.attach(1, h).line_width;
	}
}
