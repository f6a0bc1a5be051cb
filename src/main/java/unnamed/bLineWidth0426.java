/*
 * Loads Latvian texts into a string table under keys 1000 through 1034, the same keys the English
 * and Russian tables use, so any of the three can back the same lookups. Keys must stay aligned
 * with the other two tables, or a lookup would show a text with the wrong meaning.
 */
package unnamed;

public class	bLineWidth0426
	implements	ILWStr
{
public static void init( StringTable st)
{
// Stems 1000 and 1001 end with a space so the limit value can follow.
st.putString(1000,"Lūdzu, ievadiet skaitli lielāku par ");
st.putString(1001,"Lūdzu, ievadiet skaitli līdzīgu vai lielāku par ");
st.putString(1002,"Līniju platums");
st.putString(1003,"Izvēlēties objektus, izejai izmantojiet peles labo pogu");
st.putString(1004,"Taisnstūra otrais stūris");
st.putString(1005,"Līniju platums");
st.putString(1006,"Pielietot ...");
st.putString(1007,"Tekstam");
st.putString(1008,"Mainīt platumu");
st.putString(1009,"Pēc lapas izmēra ");
st.putString(1010,"Individuālais izmērs");
st.putString(1011,"Standarta izmērs");
st.putString(1012,"Lauztai līnijai / Nogrieznim");
st.putString(1013,"Iesvītrojumam");
st.putString(1014,"3D objektiem");
st.putString(1015,"Lokam");
st.putString(1016,"Riņķa līnijai / Elipsei");
st.putString(1017,"Pielietot");
st.putString(1018,"Izeja");
st.putString(1019,"Izvēlēties objektus");
st.putString(1020,"Pielīdzināt ...");
st.putString(1021,"Palielināt ...");
st.putString(1022,"reizēs");
st.putString(1023,"mm");

// Eleven paper size entries run from A5 to A0, each with its orientation word.
st.putString(1024,"A5 210 X 148 mm ( horizontāla )");
st.putString(1025,"A4 210 X 297 mm ( vertikāla )");
st.putString(1026,"A4 297 X 210 mm ( horizontāla )");
st.putString(1027,"A3 297 X 420 mm ( vertikāla )");
st.putString(1028,"A3 420 X 297 mm ( horizontāla )");
st.putString(1029,"A2 420 X 594 mm ( vertikāla )");
st.putString(1030,"A2 594 X 420 mm ( horizontāla )");
st.putString(1031,"A1 594 X 841 mm ( vertikāla )");
st.putString(1032,"A1 841 X 594 mm ( horizontāla )");
st.putString(1033,"A0 841 X 1189 mm ( vertikāla )");
st.putString(1034,"A0 1189 X 841 mm ( horizontāla )");
}
}
