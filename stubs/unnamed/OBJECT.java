/*
 * Stand-in for the CAD host's OBJECT, the base of drawing objects: attach reads an object of the
 * stand-in drawing (see bCAD) and apply writes its line width back. A group attaches as a plain
 * OBJECT.
 */
package unnamed;

public class OBJECT
{
	public double line_width;
	private int handle;

	public static OBJECT attach(long ctxt, int h)
	{
		bCAD.Item it = bCAD.item(h);
		OBJECT o;
		switch (it.kind)
		{
			case "XPLINE" :
				o = new XPLINE();
				break;
			case "TEXT2" :
				o = new TEXT2();
				break;
			case "MESH3" :
				o = new MESH3();
				break;
			case "HATCH" :
				o = new HATCH();
				break;
			case "ELARC" :
				o = new ELARC();
				((ELARC) o).ela_type = it.elaType;
				break;
			default :
				o = new OBJECT();
		}
		o.handle = h;
		o.line_width = it.width;
		return o;
	}

	public void apply()
	{
		bCAD.Item it = bCAD.item(handle);
		System.out.println("object " + handle + " " + it.kind + " line width " + it.width + " -> " + line_width);
		it.width = line_width;
	}
}
