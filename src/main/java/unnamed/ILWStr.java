/*
 * String ids shared as constants: each is ID_ENTER_HIGH (1000) plus a distinct offset, giving the
 * consecutive values 1000 to 1034.
 */
package unnamed;

public interface ILWStr { // string id
	/**
	 * Base of the range. Interface fields are implicitly public, static and final, so a class can
	 * implement ILWStr and use the names unqualified.
	 */
	int ID_ENTER_HIGH = 1000;
	int ID_ENTER_HIGH_OR_EQ = ID_ENTER_HIGH + 1;
	int ID_LINE_WIDTH_ERR_CAP = ID_ENTER_HIGH + 2;
	int ID_SEL_OBJ_R_QUIT = ID_ENTER_HIGH + 3;
	int ID_ANOTHER_CORNER = ID_ENTER_HIGH + 4;
	int ID_LINE_WIDTH_CAP = ID_ENTER_HIGH + 5;
	int ID_APPLY_TO = ID_ENTER_HIGH + 6;
	int ID_TEXT = ID_ENTER_HIGH + 7;
	int ID_CHANGE_LINE_W = ID_ENTER_HIGH + 8;
	int ID_BY_SHEET_SIZE = ID_ENTER_HIGH + 9;
	int ID_ARBITRARY_SIZE = ID_ENTER_HIGH + 10;
	int ID_STANDARD_SIZE = ID_ENTER_HIGH + 11;
	int ID_XP_LINE = ID_ENTER_HIGH + 12;
	int ID_HATCH = ID_ENTER_HIGH + 13;
	int ID_MESH = ID_ENTER_HIGH + 14;
	int ID_ARC = ID_ENTER_HIGH + 15;
	int ID_ELLIPSE = ID_ENTER_HIGH + 16;
	int ID_APPLY = ID_ENTER_HIGH + 17;
	int ID_EXIT = ID_ENTER_HIGH + 18;
	int ID_SEL_OBJ = ID_ENTER_HIGH + 19;
	int ID_MAKE_EQ = ID_ENTER_HIGH + 20;
	int ID_INCREASE_INTO = ID_ENTER_HIGH + 21;
	int ID_TIMES = ID_ENTER_HIGH + 22;
	int ID_MM = ID_ENTER_HIGH + 23;
	/**
	 * Sheet sizes run from A5 horizontal at 1024 to A0 horizontal at 1034, alternating vertical
	 * and horizontal from A4 on.
	 */
	int ID_A5_HORZ = ID_ENTER_HIGH + 24;
	int ID_A4_VERT = ID_ENTER_HIGH + 25;
	int ID_A4_HORZ = ID_ENTER_HIGH + 26;
	int ID_A3_VERT = ID_ENTER_HIGH + 27;
	int ID_A3_HORZ = ID_ENTER_HIGH + 28;
	int ID_A2_VERT = ID_ENTER_HIGH + 29;
	int ID_A2_HORZ = ID_ENTER_HIGH + 30;
	int ID_A1_VERT = ID_ENTER_HIGH + 31;
	int ID_A1_HORZ = ID_ENTER_HIGH + 32;
	int ID_A0_VERT = ID_ENTER_HIGH + 33;
	int ID_A0_HORZ = ID_ENTER_HIGH + 34;
}
