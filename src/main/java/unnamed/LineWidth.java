/*
 * Abstract width policy. setLayer-style flags select object types: setLineWidth attaches each
 * handle through the stored context, keeps objects whose type is enabled by the flags, asks the
 * subclass's getLineWidth for the new width given the old one, and applies it.
 */
package unnamed;

public abstract class LineWidth {
	private long ctxt;
	public LineWidth( long ctxt ) {
		this.ctxt = ctxt;
	}
	public abstract double getLineWidth( double old_width );
	public void setLineWidth( int[] objects,
							  boolean XP_LINE_HATCH_MESH,
							  boolean ELLIPSE,
							  boolean POLYLINE,
							  boolean ARC,
							  boolean TEXT,
							  boolean ATTRIB ) {
	
	if ( objects == null || objects.length == 0 )
		return;

	
	boolean suits = false;
	for ( int i = 0, max = objects.length; i < max; i++ ) {
		suits = false;
		OBJECT obj = OBJECT.attach( ctxt, objects[ i ] );
		if ( XP_LINE_HATCH_MESH && obj instanceof XPLINE )
			suits = true;
		else if ( TEXT && obj instanceof TEXT2 )
			suits = true;
		else if ( XP_LINE_HATCH_MESH && obj instanceof MESH3 )
			suits = true;
		else if ( XP_LINE_HATCH_MESH && obj instanceof HATCH )
			suits = true;
		else if ( (ARC || ELLIPSE) && obj instanceof ELARC ) {
			ELARC elarc = (ELARC)obj;
			// The bit with value 2 in ela_type marks an ellipse; when that bit is clear, the ELARC
			// counts as an arc.
			if ( ELLIPSE && (elarc.ela_type & 2) > 0 )
				suits = true;
			else if ( ARC && (elarc.ela_type & 2) == 0 )
				suits = true;
		}
		
		if ( suits ) {
			obj.line_width = getLineWidth( obj.line_width );
			obj.apply();
		}	
	} // for
}

}
