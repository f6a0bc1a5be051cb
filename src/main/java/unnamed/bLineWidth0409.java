/*
 * Loads English texts into a string table under keys 1000 through 1034, covering prompts, dialog
 * labels and paper size choices. The sibling language classes fill the same keys, so the caller
 * picks the language by choosing which init to run.
 */
package unnamed;

public class	bLineWidth0409
	implements	ILWStr
{
public static void init( StringTable st)
{
// These two stems end with a space so the limit number can follow directly.
st.putString(1000, "Please, insert number higher than ");
st.putString(1001, "Please, insert number higher or equal to ");
st.putString(1002, "Line width");
st.putString(1003, "Select objects, to exit press right button on the mouse");
st.putString(1004,	"Another angle of the rectangle");
st.putString(1005,"Line width");
st.putString(1006,"Apply to ...");
st.putString(1007,"Text");
st.putString(1008,"Change width ");
st.putString(1009,"According to page size");
st.putString(1010,"Custom size");
st.putString(1011,"Standard size");
st.putString(1012,"Polyline / line segment");
st.putString(1013,"Hatching");
st.putString(1014,"3D objects");
st.putString(1015,"Arc");
st.putString(1016,"Circumference / Ellipse");
st.putString(1017,"Apply");
st.putString(1018,"Exit");
st.putString(1019,"Select objects");
st.putString(1020,"Equate to ...");
st.putString(1021,"Zoom in ...");
st.putString(1022,"fold");
st.putString(1023,"mm");
// Keys 1024 to 1034 give sheet sizes in millimetres, from A5 up to A0.
st.putString(1024,"A5 210 X 148 mm ( landscape )");
st.putString(1025,"A4 210 X 297 mm ( portrait )");
st.putString(1026,"A4 297 X 210 mm ( landscape )");
st.putString(1027,"A3 297 X 420 mm ( portrait )");
st.putString(1028,"A3 420 X 297 mm ( landscape )");
st.putString(1029,"A2 420 X 594 mm ( portrait )");
st.putString(1030,"A2 594 X 420 mm ( landscape )");
st.putString(1031,"A1 594 X 841 mm ( portrait )");
st.putString(1032,"A1 841 X 594 mm ( landscape )");
st.putString(1033,"A0 841 X 1189 mm ( portrait )");
st.putString(1034,"A0 1189 X 841 mm ( landscape )");
}
}
