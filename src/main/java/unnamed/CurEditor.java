/*
 * Editor whose cursor gets a ring of radius searchArea, read from the current user's registry with
 * a default of 4. The constructor precomputes the ring's points, and drawCursor draws them around
 * the cursor after the base cursor while the drawCursor field is true.
 */
package unnamed;

import com.ms.wfc.app.Registry;
import com.ms.wfc.util.Value;

public class CurEditor extends Editor {

	protected boolean drawCursor = true;
	public int searchArea;
	private int[] shape;
	private int i;
/**
 * CurEditor constructor.
 */
public CurEditor(long ctxt) {
	super(ctxt);

	// read it from registy.
	searchArea = getInt("Software\\ProPro Group\\bCAD for 95/NT\\Main",
						"SearchArea", 4);
	// For searchArea 4 this holds 10 points at steps of π/4; the draw loop joins the first 9,
	// tracing angles from 0 to 2π.
	shape = new int[ 4 * (searchArea + 1) ];
	double ang = Math.PI / searchArea;
	for ( i = 0; i < shape.length / 2; ++i ) {
		shape[ i * 2 ] = round( searchArea * Math.sin( i * ang ) );
		shape[ i * 2 + 1 ] = round( searchArea * Math.cos( i * ang ) );
	}
}
/**
 * Reads an int value from the current user's registry.
 * @param key java.lang.String
 * @param valueName java.lang.String
 * @param defaultValue int
 * @return int
 */
public int getInt( String key, String valueName, int defaultValue ) {
	String value = (String)Registry.CURRENT_USER.getSubKey( key ).getValue( valueName );
	// A missing value, or one that fails to parse, yields defaultValue.
	if(value == null)
		return defaultValue;

	int result = defaultValue;
	try
	{
     result = Value.toInt(value);
	}
	catch (Exception e){}
	
	return result;
}
/**
 * @param value double
 * @return int
 */
public int round(double value){
	// rint rounds halves to the even integer: 2.5 gives 2, and 3.5 gives 4.
	return (int)Math.rint(value);
}
/**
 * @param x int
 * @param y int
 */
public void drawCursor( int x, int y ) {
	super.drawCursor( x, y );
	if ( drawCursor ) {
		for ( i = 0; i + 4 < shape.length; i += 2 )
			drawLine( x + shape[ i ], y + shape[ i + 1 ],
					  x + shape[ i + 2 ], y + shape[ i + 3 ] );
	}
}
}
