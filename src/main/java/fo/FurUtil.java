/*
 * Static helpers for drawing code: in-place edits of flat arrays of x, y, z triples (copy, shift,
 * rotate about the z axis), array resizing, 2D line intersection, rounding and formatting of
 * numbers, tolerant comparison, and bCAD calls that pick a layer or print a point. The only shared
 * state is tolerance, which compare reads on each call.
 */
package fo;

import com.ms.wfc.util.Value;

import unnamed.bCAD;

public class FurUtil {
	// 0,001
	public static double tolerance = 0.001;
/**
 * Makes the layer current, creating it if it doesn't exist.
 */
public static void setActiveLayer(long ctxt, String name) {
	
	String[] names = bCAD.getLayers(ctxt);
	boolean present = false;
	for ( int i = 0; i < names.length; i++ )
		if ( names[ i ].equals( name ) ) {
			present = true;
			break;
		}
				
	if ( !present ) {
		bCAD.createLayer( ctxt, name );
		present = true;
	}
	// present is always true here, so both setLayer flags are true whether the layer was found or
	// just created.
	bCAD.setLayer( ctxt, name, present, present );

}
	/**
	 * Copies three values from source array to dest. array.
	 * @param dest - destination array.
	 * @param source - source array.
	 * @param dest_pos - position in dest. array to start copy to.
	 * @param from_pos - position in source array where to start copying.
	 * @return void.
	 */
	public static void copy_vect( double[] dest, double[] source, 
			int dest_pos, int from_pos ) {
		dest[ dest_pos ] = source[ from_pos ];
		dest[ dest_pos + 1 ] = source[ from_pos + 1 ];
		dest[ dest_pos + 2 ] = source[ from_pos + 2];
		
		return;
	}

	public static void copy_vect( int[] dest, int[] source, 
		   int dest_pos, int from_pos ) {
		dest[ dest_pos ] = source[ from_pos ];
		dest[ dest_pos + 1 ] = source[ from_pos + 1 ];
		dest[ dest_pos + 2 ] = source[ from_pos + 2 ];
	
	return;
	}

	public static void copy_vect( double[] dest, double[] source, 
			int dest_pos, int from_pos, int count ) {
		// The copy runs in the update clause and advances both positions; a count of zero or less
		// copies nothing.
		for ( int i = 0; i < count; 
			  dest[ dest_pos++ ] = source[ from_pos++ ], ++i )
			;
		
		return;
	}
/**
 * Returns a copy of src resized to size, or null for no array or a non-positive size.
 */
public static double[] setArraySize( double[] src, int size ) {
	if ( src == null || size <= 0 )
		return null;
	// Only the overlap is copied: src of length 3 with size 5 yields {s0, s1, s2, 0, 0}, and size
	// 2 yields {s0, s1}.
	int newSize = Math.min( size, src.length );
	double []res = new double[ size ];
	for ( int i = 0; i < newSize; res[ i ] = src[ i ], ++i );
	return res;
}
private FurUtil() {
	// nothing
}
/**
 * Checks whether the string converts to a double.
 * @return boolean
 * @param data java.lang.String
 * @param isNotNegative boolean - the value must also be positive.
 */
public static boolean convert(String data, boolean isNotNegative) {
	try {
		double value = Value.toDouble(data);
		// With isNotNegative set, zero also fails, so "0" returns false.
		if ( isNotNegative && value <= 0 )
			return false;
	} catch ( NumberFormatException err ) {
		return false;
	}
	
	return true;
}
	/**
	 * Trims front and back '"' quotes.
	 * @param str.
	 * @return String - trimmed.
	 */
	public static String trimQuotes( String str ) { 
		// at first make a copy to be in safety.
		String res = new String( str );
		// Trimming comes first, so ' "ab" ' becomes ab; a bare pair of quotes has length 2 and
		// stays unchanged.
		res = res.trim();
		// more then one quote's char. At least one content's char.
		if ( res.endsWith( "" + '"') && 
			 res.startsWith( "" + '"' ) && 
			 res.length() > 2 ) 
			res = res.substring( 1, res.length() - 1 );

		return res;
	}
	/**
	 * Rotates vertexes about z axe at the begin of the global coord.
	 * @param vert - vertexes.
	 * @param ang - angle.
	 * @return void.
	 */
	public static void rotateZAxis( double[] vert, double ang ) {
		
		// Rotation is about the origin by ang radians; z and any trailing elements past the last
		// whole triple are untouched. Example: (1, 0) with ang π/2 becomes about (0, 1).
		double si = Math.sin( ang );
		double co = Math.cos( ang );
		double x, y;
		int max = vert.length / 3;
		
		for ( int i = 0; i < max; ++i ) { 
			x = vert[ i * 3 ];
			y = vert[ i * 3 + 1 ];
			vert[ i * 3 ] = co * x - si * y;
			vert[ i * 3 + 1 ] = si * x + co * y;
		}
	}
	/**
	 * Rotates vertexes about z axe at the point basePoint.
	 * @param basePoint[3] - double, point about which rotate.
	 * @param vert[] - vertexes.
	 * @param ang - angle.
	 * @return void.
	 */
	public static void rotateZAxis( 
		double[] basePoint, double[] vert, double ang ) {
		
	double si = Math.sin( ang );
	double co = Math.cos( ang );
	double x, y;
	int max = vert.length / 3;
		
	for ( int i = 0; i < max; ++i ) { 
		// Each point is moved so that basePoint is the origin, rotated, then moved back: (2, 1)
		// about (1, 1) by π/2 becomes about (1, 2).
		x = vert[ i * 3 ] - basePoint[ 0 ] ;
		y = vert[ i * 3 + 1 ] - basePoint[ 1 ] ;
		vert[ i * 3 ] = co * x - si * y + basePoint[ 0 ] ;
		vert[ i * 3 + 1 ] = si * x + co * y + basePoint[ 1 ];
	}
	}
	/**
	 * Calculate common coordinates of point.
	 * <p>
	 * coordinates = line1 X line2.<br>
	 * result: y = ( first.c * second.a - second.c * first.a ) / 
	 *            ( second.b * first.a - first.b * second.a )<br><br>
	 *         x = ( first.b * second.c - second.b * first.c ) / 
	 *            ( first.a * second.b - second.a * first.b )<br>
	 * <p>
	 * @param first - first line.
	 * @param second - second line.
	 * @return Point2D - result point, null if the lines don't cross.
	 */
	public static Point2D getLineXPoint( Line first, Line second ) {

		// Lines are a·x + b·y + c = 0, solved by Cramer's rule: x = 1 (1, 0, −1) and y = 2 (0, 1,
		// −2) give (1, 2). Parallel lines make the denominator zero.
		Point2D res = new Point2D();
		res.y = ( first.c * second.a - second.c * first.a ) / 
			    ( second.b * first.a - first.b * second.a );
        res.x = ( first.b * second.c - second.b * first.c ) / 
               ( first.a * second.b - second.a * first.b ); 
			   			   
		if ( Double.isNaN( res.y ) || Double.isInfinite( res.y ) )
			return null; 
		
		return res;
	}
	/**
	 * Rounds value with constant radix.
	 * @param value - double value to round.
	 * @param radix - value for rounding.
	 * @param precision - precision for rounding.
	 * @return double - rounded value.
	 */
	 public static double roundRadix( double value, 
									  int radix, 
									  double precision ) { 	  
		 
		 // Divides by radix, moves the quotient away from zero by precision, truncates with the
		 // int cast and scales back: 1234 with radix 10 and precision 0.5 gives 123.9, then 123,
		 // then 1230.
		 double ddd = value;
		 ddd /= radix;
		 if ( ddd >= 0 )
			   ddd += precision;
		 else
			   ddd -= precision;
		 return (int)ddd * radix;
	 }
	/**
	 * Shifts all vertexes.
	 * @param vert - vertexes.
	 * @param dx, dy, dz - steps to shift.
	 * @return void.
	 */
	public static void shiftVert( double[] vert, double dx, 
								  double dy, double dz ) {
		
		for ( int i = 0, max = vert.length / 3; i < max; ++i ) { 
			vert[ i * 3 ] += dx;
			vert[ i * 3 + 1 ] += dy;
			vert[ i * 3 + 2 ] += dz;
		}
	}
	/**
	 * Shifts vertexes about the sets of points.
	 * @param vert - vertexes.
	 * @param int start - start index of vert.
	 * @param int start + count - last +1 index of vert.
	 * @param dx, dy, dz - steps to shift.
	 * @return void.
	 */
	public static void shiftVert( double[] vert, double dx, double dy, 
								  double dz, int start, int count ) {
		
		// start and count are in points: point i is vert[3i..3i + 2], so start 2 with count 1
		// shifts vert[6..8].
		for ( int i = start; i < start + count; ++i ) { 
			vert[ i * 3 ] += dx;
			vert[ i * 3 + 1 ] += dy;
			vert[ i * 3 + 2 ] += dz;
		}
	}
	/**
	 * 1st lval >= rval within tolerance.
	 * @param lval, rval.
	 * @return boolean.
	 */
	public static boolean compare( double lval, double rval ) { 
		// With tolerance 0.001, compare(0.9995, 1.0) is true and compare(0.998, 1.0) is false.
		return lval > rval || Math.abs( lval - rval ) < tolerance;
	}
	
public static void traceCoordArray( double[] arr ) { 
	bCAD.traceMessage( "x = " + arr[ 0 ] + " \ty = " + 
	   arr[ 1 ] + " \tz = " + arr[ 2 ] );
}
	/**
	 * Converts double to String with certain precision. 
	 * Symbol '-' is concerned.
	 * @param in double - number to convert.
	 * @param precision int - precision i.e. how much chars after decimal 
	 * point.
	 * @return String - converted number.
	 */
	public static String round( double in, int precision ) {
		// Digits come from the absolute value after the sign. Precision 0 returns the truncated
		// integer part, so −3.7 gives "−3".
		double num = in;
		String s;
		if ( num >= 0 ) s = "";
		else { 
			s = "-";
			num = Math.abs( num );
		}

		long integer = (long)num;
		
		// optimization.
		if ( precision == 0 ) {
			return s += "" + integer;
		}
		
		s += "" + integer + ".";
		num -= integer;
		// The nudge is 0.5 · 0.1^(precision + 1), e.g. 0.0005 for precision 2, and is always added
		// to the absolute value. Each loop pass then multiplies by ten and appends the truncated digit.
		double d = 0.5 * Math.pow( 0.1, (precision + 1) );
		num += d;
		
		for ( int i = 0; i < precision; ++i ) { 
			num *= 10;
			integer = (long)num;
			s += integer;
			num -= integer;
		}
		return s;
	}
/**
 * Angle of the vector from the end point to the begin point, 0..2*PI.
 * @param x_b double
 * @param y_b double
 * @param x_e double
 * @param y_e double
 */
public static double getAbsoluteAngle( double x_b, double y_b, 
												  double x_e, double y_e ) {
	 double[] O = new double[ 2 ];
	 
	 O[ 0 ] = x_b - x_e;
	 O[ 1 ] = y_b - y_e;

	 // acos gives 0..π, and a negative y difference mirrors it to 2π − Ang: begin (0, −1) with end
	 // (0, 0) gives π/2, then 3π/2. Equal points make Rmod 0 and the result NaN.
	 double Rmod = Math.sqrt( O[ 0 ] * O[ 0 ] + O[ 1 ] * O[ 1 ] );
	 double c = O[ 0 ] / Rmod;
	 double Ang = Math.acos( c );
	 if ( O[ 1 ] < 0 )
		 Ang = 2 * Math.PI - Ang;

	 return Ang;
}
}
