/*
 * Stand-in for the CAD host's API class bCAD, the base of its plug-ins, and for the host itself:
 * main loads a drawing from a text file (system property bcad.drawing), starts the plug-in named
 * in args[0] and hands it a context handle. Drawing lines are "KIND width x1 y1 x2 y2 [ela_type]"
 * with KIND one of XPLINE, TEXT2, MESH3, HATCH, ELARC, or "GROUP h h ..."; a leading "*" selects
 * the object; the handle is the line number from 1. An object's extent is the segment, and the
 * box, of its two points; a group's is that of its members.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public abstract class bCAD
{
	static final String[] KINDS = { "XPLINE", "TEXT2", "MESH3", "HATCH", "ELARC" };
	static final int GROUP = 268435456;

	/**
	 * Filled when the host loads, from the language class that system property bcad.lcid names
	 * (0409 by default; 0419 and 0426 ship too).
	 */
	public static StringTable stringTable = new StringTable();

	/**
	 * One drawing object: its kind (or GROUP), width, points x1 y1 x2 y2, ela_type and members.
	 */
	static class Item
	{
		String kind;
		double width;
		double[] points = new double[4];
		int elaType;
		int[] members = {};
		boolean selected;
		boolean inGroup;
	}

	private static String loadedFrom;
	private static List<Item> items = new ArrayList<Item>();
	private static final List<String> layers = new ArrayList<String>(Arrays.asList("0"));
	private static int rootWindow;

	static
	{
		String lcid = System.getProperty("bcad.lcid", "0409");
		try
		{
			Class.forName("unnamed.bLineWidth" + lcid).getMethod("init", StringTable.class).invoke(null, stringTable);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("no string table for LCID " + lcid, e);
		}
	}

	public abstract long getVersion();

	public abstract void bcadmain(long bCAD_API);

	/**
	 * The host: args[0] names the plug-in class, e.g. unnamed.bLineWidth.
	 */
	public static void main(String[] args) throws Exception
	{
		drawing();
		bCAD plugin = (bCAD) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		System.out.println(args[0] + " version " + plugin.getVersion());
		plugin.bcadmain(1);
		System.exit(0);
	}

	/**
	 * The drawing that bcad.drawing names, read again whenever the property changes; empty when it
	 * is not set.
	 */
	static synchronized List<Item> drawing()
	{
		String name = System.getProperty("bcad.drawing", "");
		if (name.equals(loadedFrom))
			return items;
		List<Item> read = new ArrayList<Item>();
		try
		{
			if (!name.isEmpty())
				for (String line : Files.readAllLines(new File(name).toPath(), StandardCharsets.UTF_8))
					read.add(parse(line.trim(), read.size() + 1));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		for (Item it : read)
			for (int h : it.members)
				item(read, h).inGroup = true;
		items = read;
		loadedFrom = name;
		return items;
	}

	private static Item parse(String line, int handle)
	{
		Item it = new Item();
		if (line.isEmpty())
			return it;
		it.selected = line.startsWith("*");
		String[] w = line.substring(it.selected ? 1 : 0).trim().split("\\s+");
		it.kind = w[0];
		if (it.kind.equals("GROUP"))
		{
			it.members = new int[w.length - 1];
			for (int i = 1; i < w.length; i++)
				it.members[i - 1] = Integer.parseInt(w[i]);
		}
		else if (Arrays.asList(KINDS).contains(it.kind) && w.length >= 6)
		{
			it.width = Double.parseDouble(w[1]);
			for (int i = 0; i < 4; i++)
				it.points[i] = Double.parseDouble(w[2 + i]);
			it.elaType = w.length > 6 ? Integer.parseInt(w[6]) : 0;
		}
		else
			throw new IllegalArgumentException("drawing line " + handle + ": " + line);
		return it;
	}

	private static Item item(List<Item> list, int h)
	{
		if (h < 1 || h > list.size() || list.get(h - 1).kind == null)
			throw new IllegalArgumentException("no object " + h);
		return list.get(h - 1);
	}

	static Item item(int h)
	{
		return item(drawing(), h);
	}

	public static int[] getSelectedObjects(long ctxt)
	{
		List<Item> d = drawing();
		int[] sel = new int[d.size()];
		int n = 0;
		for (int h = 1; h <= d.size(); h++)
			if (d.get(h - 1).selected)
				sel[n++] = h;
		return n == 0 ? null : Arrays.copyOf(sel, n);
	}

	public static void addToMarked(long ctxt, int[] objects, boolean b)
	{
		System.out.println("marked " + Arrays.toString(objects));
	}

	public static int getObjectType(long ctxt, int h)
	{
		Item it = item(h);
		return it.kind.equals("GROUP") ? GROUP : Arrays.asList(KINDS).indexOf(it.kind) + 1;
	}

	public static int[] analyseGroup(long ctxt, int h)
	{
		return item(h).members.clone();
	}

	/**
	 * Writes the min and max corners of the objects' extents into p1 and p2 (z is 0).
	 */
	public static void getObjectBound(long ctxt, int[] objects, double[] p1, double[] p2, boolean b)
	{
		double[] box = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		for (int h : objects)
			bound(item(h), box);
		p1[0] = box[0];
		p1[1] = box[1];
		p2[0] = box[2];
		p2[1] = box[3];
		p1[2] = p2[2] = 0;
	}

	private static void bound(Item it, double[] box)
	{
		for (int h : it.members)
			bound(item(h), box);
		if (it.kind.equals("GROUP"))
			return;
		for (int i = 0; i < 4; i += 2)
		{
			box[0] = Math.min(box[0], it.points[i]);
			box[1] = Math.min(box[1], it.points[i + 1]);
			box[2] = Math.max(box[2], it.points[i]);
			box[3] = Math.max(box[3], it.points[i + 1]);
		}
	}

	/**
	 * Top-level items at a point (p1 equal to p2: a segment within 1 unit) or in the window
	 * p1-p2: wholly inside, or with active also crossing it. Null when none is found.
	 */
	public static int[] getObjectsInArea(long ctxt, double[] p1, double[] p2, boolean active, int flags)
	{
		double x0 = Math.min(p1[0], p2[0]), y0 = Math.min(p1[1], p2[1]);
		double x1 = Math.max(p1[0], p2[0]), y1 = Math.max(p1[1], p2[1]);
		boolean point = x0 == x1 && y0 == y1;
		List<Item> d = drawing();
		List<Integer> found = new ArrayList<Integer>();
		for (int h = 1; h <= d.size(); h++)
		{
			Item it = d.get(h - 1);
			if (it.kind == null || it.inGroup)
				continue;
			boolean hit;
			if (point)
				hit = any(it, s -> distance(s, x0, y0) <= 1);
			else if (active)
				hit = any(it, s -> crosses(s, x0, y0, x1, y1));
			else
				hit = !any(it, s -> !(inside(s[0], s[1], x0, y0, x1, y1) && inside(s[2], s[3], x0, y0, x1, y1)));
			if (hit)
				found.add(h);
		}
		return found.isEmpty() ? null : found.stream().mapToInt(Integer::intValue).toArray();
	}

	/**
	 * Whether a segment of the item, or of its members, passes the test.
	 */
	private static boolean any(Item it, Predicate<double[]> test)
	{
		if (!it.kind.equals("GROUP"))
			return test.test(it.points);
		for (int h : it.members)
			if (any(item(h), test))
				return true;
		return false;
	}

	private static boolean inside(double x, double y, double x0, double y0, double x1, double y1)
	{
		return x >= x0 && x <= x1 && y >= y0 && y <= y1;
	}

	private static double distance(double[] s, double x, double y)
	{
		double dx = s[2] - s[0], dy = s[3] - s[1];
		double len = dx * dx + dy * dy;
		double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - s[0]) * dx + (y - s[1]) * dy) / len));
		return Math.hypot(s[0] + t * dx - x, s[1] + t * dy - y);
	}

	/**
	 * Whether any part of the segment lies in the box, by clipping it to the box's four sides.
	 */
	private static boolean crosses(double[] s, double x0, double y0, double x1, double y1)
	{
		double dx = s[2] - s[0], dy = s[3] - s[1], t0 = 0, t1 = 1;
		double[] p = { -dx, dx, -dy, dy };
		double[] q = { s[0] - x0, x1 - s[0], s[1] - y0, y1 - s[1] };
		for (int i = 0; i < 4; i++)
		{
			if (p[i] == 0)
			{
				if (q[i] < 0)
					return false;
			}
			else if (p[i] < 0)
				t0 = Math.max(t0, q[i] / p[i]);
			else
				t1 = Math.min(t1, q[i] / p[i]);
		}
		return t0 <= t1;
	}

	/**
	 * Drawing units are screen units here, so both are the identity.
	 */
	public static Tform getViewTform(long ctxt)
	{
		return new Tform();
	}

	public static Tform getScreenTform(long ctxt)
	{
		return new Tform();
	}

	public static String[] getLayers(long ctxt)
	{
		return layers.toArray(new String[0]);
	}

	public static void createLayer(long ctxt, String name)
	{
		layers.add(name);
		System.out.println("layer " + name + " created");
	}

	public static void setLayer(long ctxt, String name, boolean b1, boolean b2)
	{
		System.out.println("layer " + name + " set " + b1 + " " + b2);
	}

	public static void traceMessage(String text)
	{
		System.out.println(text);
	}

	/**
	 * From system property bcad.appletdir, by default the working directory; it ends with the
	 * separator.
	 */
	public static String getAppletDir()
	{
		String dir = System.getProperty("bcad.appletdir", System.getProperty("user.dir"));
		return dir.endsWith(File.separator) ? dir : dir + File.separator;
	}

	public static void registerRootWindow(int handle)
	{
		rootWindow = handle;
		System.out.println("root window " + handle + " registered");
	}

	public static void unregisterRootWindow(int handle)
	{
		System.out.println("root window " + handle + " unregistered, was " + rootWindow);
		rootWindow = 0;
	}
}
