/*
 * Object-picking editor: a left click selects at the point, or on a miss becomes the first corner
 * of a window that the next left click closes. Right click or Esc leaves window mode; outside
 * window mode they exit with 0 if anything is selected and 1 if not. Picks accumulate in objects
 * without repeats, and onExit wakes threads waiting on monitor.
 */
package unnamed;

import com.ms.wfc.io.MemoryStream;

public class SelObj extends CurEditor {
	public Object monitor = new Object(); 
	// mode = 0 - sinle point, 1 - window multiple.
	private int mode;
	/**
	 * Null until the first successful pick; onInit may also fill it from bCAD's current selection.
	 */
	private int[] objects = null;
	private double[] fPoint = new double[ 3 ];
	private double[] sPoint = new double[ 3 ];
	private boolean single = true;
	private String sel_obj;
	private String rect_second;
public int[] getSelectedObjects() { 
	return objects;
}
public void onLButtonDw( int flags, double[] point ) {
	
	if ( single ) { 
		// A miss stores the click as the first corner and switches to window mode.
		if ( !selectObjects( point, point ) ) { 
			single = false;
			fPoint[ 0 ] = point[ 0 ];
			fPoint[ 1 ] = point[ 1 ];
			fPoint[ 2 ] = point[ 2 ];	
			setStatusString( rect_second );
			mode = 1;
		}
	} else { 
		sPoint[ 0 ] = point[ 0 ];
		sPoint[ 1 ] = point[ 1 ];
		sPoint[ 2 ] = point[ 2 ];
		selectObjects( fPoint, sPoint );
		mode = 0;
		setStatusString( sel_obj );
		single = true;
	}
}
/**
 * SelObj constructor.
 */
public SelObj( long ctxt, String sel_obj, String rect_second ) {
	super(ctxt);
	this.sel_obj = sel_obj;
	this.rect_second = rect_second;
}
public void onRButtonDw( int flags, double[] point ) {
	
	if ( mode == 1 ) { 
		single = true;					
		mode = 0;
		setStatusString( sel_obj );
	} else { 
		if ( objects != null ) 
			onOk();
		else 
			onCancel();
	}
}
public void setSingleObjectSelect( boolean single ) {
	this.single = single;
	mode = 0;
}
void onOk() {
	onExit( 0 );
}
public void onChar( char c ) {

	if ( c == '\u001b' ) { 
		
		if ( mode == 1 ) { 
			single = true;					
			mode = 0;
			setStatusString( sel_obj );
		} else { 
			if ( objects != null ) 
				onOk();
			else 
				onCancel();
		}
	}
}
private boolean selectObjects( double[] fPoint, double[] sPoint ) {
	Tform view = bCAD.getViewTform( ctxt );
	view.tform_Vector( fPoint, fPoint, false );
	view.tform_Vector( sPoint, sPoint, false );
	view.tform_Vector( fPoint, fPoint, true );
	view.tform_Vector( sPoint, sPoint, true );
	
	boolean active = false;
	
	// active is false only for a window whose first corner has the smaller or equal x; point picks
	// and right-to-left windows pass true.
	if ( fPoint[ 0 ] <= sPoint[ 0 ] && !single ) 
		active = false;
	else
		active = true;
	int[] o_num = bCAD.getObjectsInArea( ctxt, fPoint, sPoint, active, 0 );

	// Null means nothing was found, which makes onLButtonDw start a window.
	if ( o_num == null ) { 
		return false;
	}
	
	if ( objects == null ) { 
		objects = new int[ o_num.length ];
		for ( int i = 0; i < objects.length; ++i ) 
			objects[ i ] = o_num[ i ];
	} else { 
		// merge the new objects into the selection, skipping duplicates.
		MemoryStream out = new MemoryStream(  );
		for ( int i = 0; i < objects.length; ++i ) 
			out.writeInt( objects[ i ] );
			
		boolean present = false;
		for ( int i = 0; i < o_num.length; ++i ) { 
			for ( int j = 0; j < objects.length; ++j ) { 
				if ( o_num[ i ] == objects[ j ] ) { 
					present = true;
					break;
				}
			} // for j
			if ( !present ) { 
				out.writeInt( o_num[ i ] );
			} else
				present = false;
		} // for i
		out.setPosition( 0 );
		// writeInt writes 4 bytes per value, so length / 4 is the merged count: 3 old handles plus
		// 2 new ones give 20 bytes and 5 ints.
		objects = out.readInts( (int)out.getLength() / 4 );
	}
	bCAD.addToMarked( ctxt, objects, false );
	return true;
}
public void onInit() {
	// switch off keyb. dialog. 
	setOnKeyboardDlg( 0 );
	// if there are sel. obj -> ok.
	objects = bCAD.getSelectedObjects( ctxt );

	// If objects are already selected, the editor ends at once with code 0.
	if ( objects != null ) 
		onExit( 0 );
	setStatusString( sel_obj );
}
private void drawHDashedLine( int start, int end, int y, 
  	 		                  int length, int shift ) {

	if ( length == 0 ) {
	   drawLine( start, y, end, y );
	   return;
    }
    
    int i, seg;
   	// Example: start 0, end 20, length 4 and shift 3 give seg = 20 / 7 = 2, dashes 0–4 and 7–11,
   	// then a closing piece from 14 to 20. A reversed run negates the step and the dash length.
   	seg = Math.abs( end - start ) / ( length + shift );
	if ( start < end ) { 
	   shift = length + shift;
    } else { 
   		shift = -( length + shift );
   		length = -length;
	}
    for ( i = 0; i < seg; ++i ) 
   		drawLine( start + shift * i, y, 
   				  start + shift * i + length, y ); 
   	drawLine( start + shift * seg, y, end, y );  
}
private void drawVDashedLine( int start, int end, int x, 
  	 	          		      int length, int shift ) {

	if ( length == 0 ) {
	   	drawLine( x, start, x, end );
	   	return;
   	}

    int i, seg;
    seg = Math.abs( end - start ) / ( length + shift );
    if ( start < end ) { 
   	   	shift = length + shift;
   	} else { 
   		shift = -( length + shift );
   		length = -length;
	}
	   
    for ( i = 0; i < seg; ++i ) 
   	 	drawLine( x, start + shift * i, 
   				  x, start + shift * i + length );
   	drawLine( x, start + shift * seg, x, end );
   	return;
}
void onExit( int param ) {
	exit( param );
	// notify must run while holding monitor's lock; a waiter resumes only after exit has run.
	synchronized ( monitor ) { 
		monitor.notify();
	}
}
void onCancel() { 
	onExit( 1 );
}
/**
 * @param x int
 * @param y int
 */
public void drawCursor( int x, int y ) {
	if ( single ) 	
		super.drawCursor = true;
	else 
		super.drawCursor = false;
	
	super.drawCursor( x, y ); 	
	
	// In window mode the crosshair arms reach 4000 on each side of the cursor.
	if ( !single || mode > 0 ) { 
		   drawLine( x - 4000, y, x + 4000, y );
		   drawLine( x, y - 4000, x, y + 4000 );
	}

	if ( mode == 1 ) { 
		Tform view = bCAD.getViewTform( ctxt );
		Tform screen = bCAD.getScreenTform( ctxt );
		double[] point = new double[ 3 ];
		// Maps the stored first corner to cursor coordinates through the view transform and then
		// the screen transform.
		view.tform_Vector( point, fPoint, false );
		screen.tform_Vector( point, point, false );
        int len = 4;
        int shift = 3;
        
	    // When the first corner is left of the cursor, len is 0, so two edges are solid and two
	    // use 3-long dashes with no gap. Otherwise all four edges are dashed.
	    if ( (int)point[ 0 ] < x ) 
        	len = 0;
   		
        drawHDashedLine( x, (int)point[ 0 ], (int)point[ 1 ], len, shift );
        drawHDashedLine( (int)point[ 0 ], x, y, shift, len );
     	drawVDashedLine( y, (int)point[ 1 ], 
   					  	 (int)point[ 0 ], len, shift );
   		drawVDashedLine( (int)point[ 1 ], y, 
   					  	 x, shift, len );   				  		
	}
}
}
