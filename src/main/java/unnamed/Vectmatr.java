/*
 * Package-private static helpers on 3-element double arrays and Tform matrices: differences,
 * copies, lengths, normalisation and distances, plus routines that read angles out of a Tform by
 * mapping unit axes and the origin through it. Several helpers come in lower- and upper-case pairs
 * that compute the same result. Results go into arrays the caller supplies, and the vect_*
 * direction arrays are shared, mutable statics.
 */
package unnamed;

// Vector helpers for 3-element double arrays and Tform matrices.
class Vectmatr {

public static final double M_PI           =  3.14159265358979323846;
public static final double M_PI_2         =  M_PI / 2.; 

static double[] vect_zero = new double[ 3 ];
static double[] vect_Xdir = { 1.0, 0.0, 0.0 };
static double[] vect_Ydir = { 0.0, 1.0, 0.0 };
static double[] vect_Zdir = { 0.0, 0.0, 1.0 };

/**
 * Planar distance: only x and y are used, so differences in z are ignored.
 */
static double mth_dist1( double[] dPt1, double[] dPt2 )
{
  double xx = dPt1[ 0 ] - dPt2[ 0 ];
  double yy = dPt1[ 1 ] - dPt2[ 1 ];

  return( Math.sqrt( ( xx * xx + yy * yy ) ) );
}
//**************************************************************************
static void vect_sub( double[] dPt1, 
					  double[] dPt2, 
					  double[] dPt3 )
{
	// The difference is built in a temporary before it is copied, so dPt1 may be the same array as
	// either input.
	double[] dSub = new double[ 3 ];

  Vsub( dSub, dPt2, dPt3 );

  dPt1[ 0 ] = dSub[ 0 ];
  dPt1[ 1 ] = dSub[ 1 ];
  dPt1[ 2 ] = dSub[ 2 ];

  return ;
}
//**************************************************************************
static void VECT_sub
     ( double[] dPt1, double[] dPt2, double[] dPt3 )
{
  	double[] dSub = new double[ 3 ];
  	Vsub( dSub, dPt2, dPt3 );

  	dPt1[ 0 ] = dSub[ 0 ];
  	dPt1[ 1 ] = dSub[ 1 ];
  	dPt1[ 2 ] = dSub[ 2 ];

  	return ;
}
//**************************************************************************
static void vect_copy(  double[] ddPt1, 
						double[] ddPt2, 
						int iPtNum )
{
  // Writes the three components at offset iPtNum, so iPtNum 6 fills slots 6 to 8 of a flat point
  // array.
  ddPt1[ iPtNum ] = ddPt2[ 0 ];
  ddPt1[ iPtNum + 1 ] = ddPt2[ 1 ];
  ddPt1[ iPtNum + 2 ] = ddPt2[ 2 ];
		
  return ;
}
//**************************************************************************
static void vect_copy(  double[] ddPt1, 
						double[] ddPt2 )
{
  	// ddPt1[ 3 ],  ddPt2[ 3 ]
  	double[] tmp0 = new double[ 3 ];
  	Vcopy( tmp0, ddPt2 );

  	ddPt1[ 0 ] = tmp0[ 0 ];
  	ddPt1[ 1 ] = tmp0[ 1 ];
  	ddPt1[ 2 ] = tmp0[ 2 ];

  	return ;
}
//****************************************************************************
static void VECT_copy( double[] dPt1, double[] dPt2 )
{
  	double[] tmp0 = new double[ 3 ];
  	Vcopy( tmp0, dPt2 );

  	dPt1[ 0 ] = tmp0[ 0 ];
  	dPt1[ 1 ] = tmp0[ 1 ];
  	dPt1[ 2 ] = tmp0[ 2 ];

 	return ;
}
//=============================================================================
static void vect_normal( double[] dTo, double[] dFrom )
{
  	double dVal = 0;

  	dVal = vect_length( dFrom );  /** lenght = sqrt(sum of ((COORD)^2)) **/

  	// A zero-length input returns early and leaves dTo unchanged.
  	if ( dVal <= 0. )
		return ;

  	dTo[ 0 ] = ( dFrom[ 0 ] / dVal );
  	dTo[ 1 ] = ( dFrom[ 1 ] / dVal );
  	dTo[ 2 ] = ( dFrom[ 2 ] / dVal );

  	return ;
}
//=============================================================================
static void VECT_normal( double[] dTo, double[] dFrom )
{
  	double dVal = 0;

  	dVal = VECT_length( dFrom );      /** lenght = sqrt(sum of ((COORD)^2)) **/

  	if ( dVal <= 0. )
    	return ;

  	dTo[ 0 ] = ( dFrom[ 0 ] / dVal );
  	dTo[ 1 ] = ( dFrom[ 1 ] / dVal );
  	dTo[ 2 ] = ( dFrom[ 2 ] / dVal );

	return ;
}
//=================================================================
static double vect_length( double[] dFrom )
{
	return( Math.sqrt( ( dFrom[ 0 ] * dFrom[ 0 ] +
  			 								   dFrom[ 1 ] * dFrom[ 1 ] +
  			 								   dFrom[ 2 ] * dFrom[ 2 ] ) ) );
}
//=================================================================
static double VECT_length( double[] dFrom )
{

	return( Math.sqrt( ( dFrom[ 0 ] * dFrom[ 0 ] +
  										   dFrom[ 1 ] * dFrom[ 1 ] +
  										   dFrom[ 2 ] * dFrom[ 2 ] ) ) );
}
//=================================================================
static double matr_z_angle( Tform rrPlMatrix )
{
  	Tform m1 = new Tform();
  	double[] Ptz     = new double[ 3 ];
  	double[] Ptx     = new double[ 3 ];
  	double[] normDir = new double[ 3 ];
  	double[] dTmp    = new double[ 3 ];

  	Ptx[ 0 ] = 1.;

  	// Ptz starts at the origin, so after these calls Ptx and Ptz hold the images of (1, 0, 0) and
  	// (0, 0, 0).
  	rrPlMatrix.tform_Vector( Ptx, Ptx, true );
  	rrPlMatrix.tform_Vector( Ptz, Ptz, true );

  	VECT_get_normal( rrPlMatrix, normDir );

  	Tform.matrNmatr( m1.inv, dTmp, normDir[ 0 ], 
						     normDir[ 1 ], 
						     normDir[ 2 ], true );  
  	m1.tform_Vector( dTmp, Ptx, true );
  	m1.tform_Vector( Ptx , Ptz, true );
  	// The image of the x unit vector minus that of the origin, taken in m1 as set up by matrNmatr
  	// from the normal, gives a direction whose x component feeds acos. A direction of (0, 1)
  	// yields −π/2, because a non-negative y selects the negative branch.
  	dTmp[ 0 ] -= Ptx[ 0 ] ;
  	dTmp[ 1 ] -= Ptx[ 1 ] ;

  	if ( dTmp[ 1 ] >= 0. )
    	return( -Math.acos( dTmp[ 0 ] ) );
  	else
    	return(  Math.acos( dTmp[ 0 ] ) );

} 
//=================================================================
static double vect_dist3( double[] dPt1, double[] dPt2 )
{
  	double xx = dPt1[ 0 ] - dPt2[ 0 ];
  	double yy = dPt1[ 1 ] - dPt2[ 1 ];
  	double zz = dPt1[ 2 ] - dPt2[ 2 ];

  	return( Math.sqrt( ( xx * xx + yy * yy + zz * zz ) ) );
}

//********************************************************************
static void extract_3ds_angles( Tform roti_3D, double[] dVPAng3up )
{
   	double[]  zero_point = new double[ 3 ];
   	double[]  new_point = new double[ 3 ];
   	double[]  vect_dir = new double[ 3 ];
   	double[]  vect_dir_1 = new double[ 3 ];   
   	double xr, yr, zr;

   	Tform rot_rm = new Tform();

   	// The direction of the z axis is the image of vect_Zdir minus the image of the origin.
   	roti_3D.tform_Vector( vect_dir, vect_Zdir, false );
   	roti_3D.tform_Vector( zero_point, vect_zero, false );
   	VECT_sub( vect_dir, vect_dir, zero_point );

   	Vcopy( vect_dir_1, vect_dir );
   	// xr comes from the projection onto the y-z plane: x is zeroed, the vector normalised, and xr
   	// = acos(z). y at ±1 is set to π/2, and negative y is mirrored to 2π − xr. If the z axis maps
   	// to (0, 0, 1), xr = acos(1) = 0.
   	vect_dir_1[ 0 ] = 0;
   	VECT_normal( vect_dir_1, vect_dir_1 );
   	if ( vect_dir_1[ 1 ] <= -1. )
      	xr = M_PI_2;
   	else if ( vect_dir_1[ 1 ] >= 1. )
      	xr = M_PI_2;
   	else
      	xr = Math.acos( vect_dir_1[ 2 ] );
   	if ( vect_dir_1[ 1 ] < 0 )
     	xr = ( 2 * M_PI - xr );
   	// The direction is passed through rot_rm, built from xr, and normalised. Its z component gives
   	// yr = −acos(z), with π and 0 at the limits, negated when x is negative.
   	rot_rm.rotate( vect_zero, xr, 0, 0 );
   	rot_rm.tform_Vector( vect_dir_1, vect_dir, false );
   	VECT_normal( vect_dir_1, vect_dir_1 );
   	if ( vect_dir_1[ 2 ] <= -1. )
      	yr = M_PI;
   	else if ( vect_dir_1[ 2 ] >= 1. )
      	yr = 0;
   	else
      	yr = -Math.acos( vect_dir_1[ 2 ] );
   	if ( vect_dir_1[ 0 ] < 0 )
     	yr = -yr;
   	rot_rm.rotate( vect_zero, xr, yr, 0 );

   	// zr comes from the image of the y axis relative to the origin, passed through the rotation
   	// built from xr and yr. zr is acos of its y component, with π and 0 at the limits, negated
   	// when x is negative.
   	roti_3D.tform_Vector( new_point, vect_Ydir, false );
   	VECT_sub( vect_dir_1, new_point, zero_point );
   	rot_rm.tform_Vector( vect_dir_1, vect_dir_1, false );
   	VECT_normal( vect_dir_1, vect_dir_1 );
   	if ( vect_dir_1[ 1 ] <= -1. )
      	zr = M_PI;
   	else if ( vect_dir_1[ 1 ] >= 1. )
      	zr = 0;
   	else
       	zr = Math.acos( vect_dir_1[ 1 ] );
   	if (vect_dir_1[ 0 ] < 0)
         zr = -zr;

   	// Results are written only into an array of at least three elements; otherwise the angles are
   	// discarded.
   	if ( dVPAng3up != null && dVPAng3up.length >= 3 ) {
      	dVPAng3up[ 0 ] = xr;
      	dVPAng3up[ 1 ] = yr;
      	dVPAng3up[ 2 ] = zr;
   	}
	return ;
}

//**************************************************************************
static void Vsub( double[] dPt1, double[] dPt2, double[] dPt3 )
{
  	// Each component is read before it is written, so dPt1 may alias either input.
  	dPt1[ 0 ] = dPt2[ 0 ] - dPt3[ 0 ];
  	dPt1[ 1 ] = dPt2[ 1 ] - dPt3[ 1 ];
  	dPt1[ 2 ] = dPt2[ 2 ] - dPt3[ 2 ];
  	return ;
}
//***********************************************************
// makes NORMAL out of transformation matrix
//**************************************************
static void VECT_get_normal( Tform rPlMatrix,double[] dNorm )
{  
  		double[] dTmp = new double[ 3 ];
  		double[] dPt  = { 0, 0, 1. };
  
  		// The normal is the image of (0, 0, 1) minus that of the origin, so its length follows the
  		// transform's scale and is not rescaled to 1.
  		rPlMatrix.tform_Vector( dTmp, dTmp, true );
  		rPlMatrix.tform_Vector( dPt , dPt , true );
  
  		dNorm[ 0 ] = dPt[ 0 ] - dTmp[ 0 ];
  		dNorm[ 1 ] = dPt[ 1 ] - dTmp[ 1 ];
  		dNorm[ 2 ] = dPt[ 2 ] - dTmp[ 2 ];
  		return ;
}
//**************************************************
static void vect_get_normal( Tform rrPlMatrix, double[] dNorm )
{  
	double[] dTmp = new double[ 3 ];
  	double[] dPt  = { 0, 0, 1. };
  
  	rrPlMatrix.tform_Vector( dTmp, dTmp, true );
  	rrPlMatrix.tform_Vector( dPt , dPt , true );
  
  	dNorm[ 0 ] = dPt[ 0 ] - dTmp[ 0 ];
  	dNorm[ 1 ] = dPt[ 1 ] - dTmp[ 1 ];
  	dNorm[ 2 ] = dPt[ 2 ] - dTmp[ 2 ];
  	
  	return ;
}
//===================================================
static void Vcopy( double[] dTo, double[] dFrom )
{
  	// Both arrays need at least three elements, or an ArrayIndexOutOfBoundsException is thrown.
  	dTo[ 0 ] = dFrom[ 0 ];
  	dTo[ 1 ] = dFrom[ 1 ];
  	dTo[ 2 ] = dFrom[ 2 ];

  	return ;
}
}
