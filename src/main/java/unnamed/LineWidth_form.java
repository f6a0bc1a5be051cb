/*
 * A dialog that changes the line width of CAD drawing objects through the bCAD host API, either to
 * a fixed value or by scaling it by a factor. The factor is either typed in or derived from how
 * much larger the objects' bounding box is than a chosen paper sheet. The form settings are loaded
 * from a binary file in init and saved in onClosing, so their read and write orders must stay in
 * step. Objects come from the constructor or from an interactive selection, and any groups are
 * flattened into individual objects before butApply_click passes the list to a ScaleLineWidth or
 * ConstLineWidth worker, after which the application exits.
 */
package unnamed;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.io.File;
import com.ms.wfc.io.MemoryStream;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Color;
import com.ms.wfc.ui.ComboBox;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.GroupBox;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.MessageBox;
import com.ms.wfc.ui.Panel;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.RadioButton;
import com.ms.wfc.util.Value;

import fo.FurUtil;

public class LineWidth_form extends Form implements ILWStr
{
	/**
	 * Drawing context handle passed to every bCAD call, so it must be set before init or selection
	 * runs.
	 */
	private long ctxt;
	/**
	 * Entries 0 and 1 are validation prompts and entry 2 the message box caption, all used by
	 * edt_leave; entries 3 and 4 are prompts handed to SelObj. setLanguage replaces all five from
	 * the string table.
	 */
	private String[] m_msg =
		{
			"Пожалуйста введите число больше ",
			"Пожалуйста введите число больше или равное ",
			"Толщина линий",
			"Выберите объекты, правая кнопка мыши для выхода",
			"Другой угол прямоугольника" };

	/**
	 * Resolved against bCAD.getAppletDir() on both read and write.
	 */
	private String m_iniFileName = "LineWidth.dat";
	/**
	 * Custom sheet width and height in millimetres, used when the sheet-size mode is on with the
	 * arbitrary-size option; edt_leave accepts only values above zero.
	 */
	private double m_x, m_y;
	/**
	 * Target width for the fixed-width mode; edt_leave accepts zero here, unlike the other fields.
	 */
	private double m_width;
	private double m_times;
	private double m_listTimes;
	/**
	 * Number of decimals used whenever a number is written back into an edit box or a prompt.
	 */
	private int m_precision;
	/**
	 * Object ids to change; after group expansion it holds only non-group objects.
	 */
	private int[] m_object;
	/**
	 * m_registered and m_topWindow are set together in onActivate and cleared together in
	 * onClosing, pairing the root-window registration with its removal.
	 */
	private boolean m_registered = false;
	private boolean m_topWindow = false;

	/**
	 * Keeps onActivate's one-time registration from repeating on later activations.
	 */
	private boolean m_inited = false;
	Container components = new Container();
	GroupBox groupBox1 = new GroupBox();
	CheckBox chBoxText = new CheckBox();
	GroupBox groupBox2 = new GroupBox();
	RadioButton rButByList = new RadioButton();
	RadioButton rButSample = new RadioButton();
	RadioButton rButSt = new RadioButton();
	Panel panelList = new Panel();
	CheckBox chBoxLine = new CheckBox();
	CheckBox chBoxHatch = new CheckBox();
	CheckBox chBox3D = new CheckBox();
	CheckBox chBoxArc = new CheckBox();
	CheckBox chBoxCircle = new CheckBox();
	Button butApply = new Button();
	Button butExit = new Button();
	Button butSelect = new Button();
	RadioButton rButEq = new RadioButton();
	RadioButton rButTimes = new RadioButton();
	Edit edtWidth = new Edit();
	Label lblS2 = new Label();
	Edit edtTimes = new Edit();
	Label lblS3 = new Label();
	Edit edtX = new Edit();
	Edit edtY = new Edit();
	Label lblS1 = new Label();
	Label lblX = new Label();
	ComboBox cboSt = new ComboBox();

	/**
	 * Writes, in order, four doubles (m_x, m_y, m_width, m_times), five radio states, the combo
	 * index as an int, then six check box states; readINI must read them back in exactly this
	 * order. Any I/O error is ignored, so settings are simply not saved.
	 */
	private void writeINI()
	{
		File f = null;
		try
		{
			f = File.create(bCAD.getAppletDir() + m_iniFileName);
			f.writeDouble(m_x);
			f.writeDouble(m_y);
			f.writeDouble(m_width);
			f.writeDouble(m_times);
			f.writeBoolean(rButByList.getChecked());
			f.writeBoolean(rButEq.getChecked());
			f.writeBoolean(rButTimes.getChecked());
			f.writeBoolean(rButSt.getChecked());
			f.writeBoolean(rButSample.getChecked());
			f.writeInt(cboSt.getSelectedIndex());
			f.writeBoolean(chBoxText.getChecked());
			f.writeBoolean(chBoxLine.getChecked());
			f.writeBoolean(chBoxHatch.getChecked());
			f.writeBoolean(chBox3D.getChecked());
			f.writeBoolean(chBoxArc.getChecked());
			f.writeBoolean(chBoxCircle.getChecked());
		}
		catch (Exception e)
		{
		}
		finally
		{
			// The file is closed even when a write throws partway.
			if (f != null)
				f.close();
		}
	}

	/**
	 * Returns false when the file is missing or any read fails; fields and controls already read
	 * before a failure keep the values they got.
	 */
	private boolean readINI()
	{
		// A missing file sends init down its default-values path.
		if (!File.exists(bCAD.getAppletDir() + m_iniFileName))
			return false;
		boolean res = true;
		File f = null;
		try
		{
			f = File.openRead(bCAD.getAppletDir() + m_iniFileName);
			m_x = f.readDouble();
			m_y = f.readDouble();
			m_width = f.readDouble();
			m_times = f.readDouble();
			rButByList.setChecked(f.readBoolean());
			rButEq.setChecked(f.readBoolean());
			rButTimes.setChecked(f.readBoolean());
			rButSt.setChecked(f.readBoolean());
			rButSample.setChecked(f.readBoolean());
			// Restores the sheet choice, which only matches the intended sheet because the combo
			// items keep the same order as the switch in setScaleByCboSt.
			cboSt.setSelectedIndex(f.readInt());
			chBoxText.setChecked(f.readBoolean());
			chBoxLine.setChecked(f.readBoolean());
			chBoxHatch.setChecked(f.readBoolean());
			chBox3D.setChecked(f.readBoolean());
			chBoxArc.setChecked(f.readBoolean());
			chBoxCircle.setChecked(f.readBoolean());
		}
		catch (Exception e)
		{
			res = false;
		}
		finally
		{
			if (f != null)
				f.close();
		}
		return res;
	}

	/**
	 * Pairs the enabled state with a background colour so a disabled combo also looks inactive;
	 * setEditEnabled does the same for edits.
	 */
	private void setComboBoxEnabled(ComboBox c, boolean b)
	{
		if (b)
			c.setBackColor(Color.WINDOW);
		else
			c.setBackColor(Color.INACTIVEBORDER);
		c.setEnabled(b);
	}

	/**
	 * Saves the settings and removes the root-window registration only for a form that registered
	 * itself in onActivate; in that case it throws an Error if the registration flag was already
	 * cleared.
	 */
	protected void onClosing(CancelEvent event)
	{
		if (m_topWindow)
		{
			writeINI();
			if (!m_registered)
				throw new Error("Error in " + "bCADForm");
			m_registered = false;
			m_topWindow = false;
			bCAD.unregisterRootWindow(getHandle());
		}
		super.onClosing(event);
	}

	/**
	 * initForm must come before init, because init reads the settings into the controls and
	 * flattens groups using ctxt.
	 */
	public LineWidth_form(long ctxt, int[] object)
	{
		initForm();
		this.ctxt = ctxt;
		m_object = object;
		init();

	}

	/**
	 * Enables the custom width and height edits and their labels only while the arbitrary-size
	 * option is chosen.
	 */
	private void rButSample_checkedChanged(Object sender, Event e)
	{

		boolean st = rButSample.getChecked();
		setEditEnabled(edtX, st);
		setEditEnabled(edtY, st);
		lblX.setEnabled(st);
		lblS1.setEnabled(st);
	}

	private void rButTimes_checkedChanged(Object sender, Event e)
	{

		boolean st = rButTimes.getChecked();
		setEditEnabled(edtTimes, st);
		lblS3.setEnabled(st);
	}

	/**
	 * Builds the layout with default captions; setLanguage later replaces the texts.
	 */
	private void initForm()
	{
		((Control) this).setText("Толщина линий");
		((Form) this).setAutoScaleBaseSize(new Point(5, 13));
		((Form) this).setBorderStyle(3);
		((Control) this).setClientSize(new Point(280, 355));
		((Form) this).setMaximizeBox(false);
		((Form) this).setMinimizeBox(false);
		((Form) this).setStartPosition(1);
		//
		// groupBox1
		//
		((Control) groupBox1).setLocation(new Point(4, 224));
		((Control) groupBox1).setSize(new Point(272, 96));
		((Control) groupBox1).setTabIndex(4);
		((Control) groupBox1).setTabStop(false);
		((Control) groupBox1).setText("Применить к ...");
		//
		// chBoxText
		//
		((Control) chBoxText).setLocation(new Point(168, 48));
		((Control) chBoxText).setSize(new Point(88, 16));
		((Control) chBoxText).setTabIndex(4);
		((Control) chBoxText).setText("Тексту");
		// These default check states only hold when no settings file is read.
		chBoxText.setChecked(true);
		chBoxText.setCheckState(1);
		//
		// groupBox2
		//
		((Control) groupBox2).setLocation(new Point(4, 4));
		((Control) groupBox2).setSize(new Point(272, 216));
		((Control) groupBox2).setTabIndex(3);
		((Control) groupBox2).setTabStop(false);
		((Control) groupBox2).setText("Изменить толщину ");
		//
		// rButByList
		//
		((Control) rButByList).setLocation(new Point(8, 24));
		((Control) rButByList).setSize(new Point(112, 16));
		((Control) rButByList).setTabIndex(0);
		((Control) rButByList).setTabStop(true);
		((Control) rButByList).setText("По размеру листа");
		// rButByList and rButSt can both start checked because they belong to different containers
		// (groupBox2 and panelList), so each is in its own radio group.
		rButByList.setChecked(true);
		rButByList.addOnCheckedChanged(new EventHandler(this, "rButByList_checkedChanged"));
		//
		// rButSample
		//
		((Control) rButSample).setLocation(new Point(0, 56));
		((Control) rButSample).setSize(new Point(136, 16));
		((Control) rButSample).setTabIndex(2);
		((Control) rButSample).setText("Произвольный размер");
		rButSample.addOnCheckedChanged(new EventHandler(this, "rButSample_checkedChanged"));
		//
		// rButSt
		//
		((Control) rButSt).setSize(new Point(128, 16));
		((Control) rButSt).setTabIndex(0);
		((Control) rButSt).setTabStop(true);
		((Control) rButSt).setText("Стандартный размер");
		rButSt.setChecked(true);
		rButSt.addOnCheckedChanged(new EventHandler(this, "rButSt_checkedChanged"));
		//
		// panelList
		//
		((Control) panelList).setLocation(new Point(32, 48));
		((Control) panelList).setSize(new Point(232, 104));
		((Control) panelList).setTabIndex(3);
		((Control) panelList).setText("panel1");
		//
		// chBoxLine
		//
		((Control) chBoxLine).setLocation(new Point(16, 24));
		((Control) chBoxLine).setSize(new Point(136, 16));
		((Control) chBoxLine).setTabIndex(0);
		((Control) chBoxLine).setText("Ломаной / Отрезку");
		chBoxLine.setChecked(true);
		chBoxLine.setCheckState(1);
		//
		// chBoxHatch
		//
		((Control) chBoxHatch).setLocation(new Point(16, 72));
		((Control) chBoxHatch).setSize(new Point(136, 16));
		((Control) chBoxHatch).setTabIndex(2);
		((Control) chBoxHatch).setText("Штриховке");
		chBoxHatch.setChecked(true);
		chBoxHatch.setCheckState(1);
		//
		// chBox3D
		//
		((Control) chBox3D).setLocation(new Point(168, 72));
		((Control) chBox3D).setSize(new Point(88, 16));
		((Control) chBox3D).setTabIndex(5);
		((Control) chBox3D).setText("3D объектам");
		chBox3D.setChecked(true);
		chBox3D.setCheckState(1);
		//
		// chBoxArc
		//
		((Control) chBoxArc).setLocation(new Point(168, 24));
		((Control) chBoxArc).setSize(new Point(88, 16));
		((Control) chBoxArc).setTabIndex(3);
		((Control) chBoxArc).setText("Дуге");
		chBoxArc.setChecked(true);
		chBoxArc.setCheckState(1);
		//
		// chBoxCircle
		//
		((Control) chBoxCircle).setLocation(new Point(16, 48));
		((Control) chBoxCircle).setSize(new Point(136, 16));
		((Control) chBoxCircle).setTabIndex(1);
		((Control) chBoxCircle).setText("Окружности / Эллипсу");
		chBoxCircle.setChecked(true);
		chBoxCircle.setCheckState(1);
		//
		// butApply
		//
		((Control) butApply).setAnchor(6);
		((Control) butApply).setLocation(new Point(6, 327));
		((Control) butApply).setSize(new Point(72, 23));
		((Control) butApply).setTabIndex(0);
		((Control) butApply).setText("Применить");
		((Control) butApply).addOnClick(new EventHandler(this, "butApply_click"));
		//
		// butExit
		//
		((Control) butExit).setAnchor(6);
		((Control) butExit).setLocation(new Point(86, 327));
		((Control) butExit).setSize(new Point(75, 23));
		((Control) butExit).setTabIndex(2);
		((Control) butExit).setText("Выход");
		((Control) butExit).addOnClick(new EventHandler(this, "butExit_click"));
		//
		// butSelect
		//
		((Control) butSelect).setAnchor(6);
		((Control) butSelect).setLocation(new Point(170, 327));
		((Control) butSelect).setSize(new Point(104, 23));
		((Control) butSelect).setTabIndex(1);
		((Control) butSelect).setText("Выбрать объекты");
		((Control) butSelect).addOnClick(new EventHandler(this, "butSelect_click"));
		//
		// rButEq
		//
		((Control) rButEq).setLocation(new Point(8, 160));
		((Control) rButEq).setSize(new Point(120, 16));
		((Control) rButEq).setTabIndex(1);
		((Control) rButEq).setText("Сделать равной ...");
		rButEq.addOnCheckedChanged(new EventHandler(this, "rButEq_checkedChanged"));
		//
		// rButTimes
		//
		((Control) rButTimes).setLocation(new Point(144, 160));
		((Control) rButTimes).setSize(new Point(120, 16));
		((Control) rButTimes).setTabIndex(2);
		((Control) rButTimes).setText("Увеличить в ...");
		rButTimes.addOnCheckedChanged(new EventHandler(this, "rButTimes_checkedChanged"));
		//
		// edtWidth
		//
		((Control) edtWidth).setLocation(new Point(32, 184));
		((Control) edtWidth).setSize(new Point(64, 20));
		((Control) edtWidth).setTabIndex(4);
		((Control) edtWidth).setText("edtWidth");
		((Control) edtWidth).addOnLeave(new EventHandler(this, "edt_leave"));
		//
		// lblS2
		//
		((Control) lblS2).setLocation(new Point(104, 187));
		((Control) lblS2).setSize(new Point(24, 16));
		((Control) lblS2).setTabIndex(5);
		((Control) lblS2).setTabStop(false);
		((Control) lblS2).setText("мм");
		//
		// edtTimes
		//
		((Control) edtTimes).setLocation(new Point(160, 184));
		((Control) edtTimes).setSize(new Point(64, 20));
		((Control) edtTimes).setTabIndex(6);
		((Control) edtTimes).setText("edtTimes");
		((Control) edtTimes).addOnLeave(new EventHandler(this, "edt_leave"));
		//
		// lblS3
		//
		((Control) lblS3).setLocation(new Point(232, 187));
		((Control) lblS3).setSize(new Point(24, 16));
		((Control) lblS3).setTabIndex(7);
		((Control) lblS3).setTabStop(false);
		((Control) lblS3).setText("раз");
		//
		// edtX
		//
		((Control) edtX).setLocation(new Point(24, 80));
		((Control) edtX).setSize(new Point(80, 20));
		((Control) edtX).setTabIndex(3);
		((Control) edtX).setText("edtX");
		((Control) edtX).addOnLeave(new EventHandler(this, "edt_leave"));
		//
		// edtY
		//
		((Control) edtY).setLocation(new Point(120, 80));
		((Control) edtY).setSize(new Point(80, 20));
		((Control) edtY).setTabIndex(5);
		((Control) edtY).setText("edtY");
		((Control) edtY).addOnLeave(new EventHandler(this, "edt_leave"));
		//
		// lblS1
		//
		((Control) lblS1).setLocation(new Point(208, 83));
		((Control) lblS1).setSize(new Point(24, 16));
		((Control) lblS1).setTabIndex(6);
		((Control) lblS1).setTabStop(false);
		((Control) lblS1).setText("мм");
		//
		// lblX
		//
		((Control) lblX).setLocation(new Point(104, 83));
		((Control) lblX).setSize(new Point(16, 16));
		((Control) lblX).setTabIndex(4);
		((Control) lblX).setTabStop(false);
		((Control) lblX).setText("X");
		((Label) lblX).setTextAlign(2);
		//
		// cboSt
		//
		((Control) cboSt).setLocation(new Point(24, 24));
		((Control) cboSt).setSize(new Point(208, 21));
		((Control) cboSt).setTabIndex(1);
		((Control) cboSt).setText("");
		cboSt.setStyle(2);
		// Entry order must match the cases in setScaleByCboSt, where index i gives that sheet's
		// width and height.
		cboSt.setItems(
			new Object[] {
				"A5 210 X 148 мм ( горизонтальный )",
				"A4 210 X 297 мм ( вертикальный )",
				"A4 297 X 210 мм ( горизонтальный )",
				"A3 297 X 420 мм ( вертикальный )",
				"A3 420 X 297 мм ( горизонтальный )",
				"A2 420 X 594 мм ( вертикальный )",
				"A2 594 X 420 мм ( горизонтальный )",
				"A1 594 X 841 мм ( вертикальный )",
				"A1 841 X 594 мм ( горизонтальный )",
				"A0 841 X 1189 мм ( вертикальный )",
				"A0 1189 X 841 мм ( горизонтальный )" });
		((Form) this).setNewControls(
			new Control[] { butSelect, butExit, butApply, groupBox2, groupBox1 });
		((Control) groupBox1).setNewControls(
			new Control[] {
				chBoxCircle,
				chBoxArc,
				chBox3D,
				chBoxHatch,
				chBoxLine,
				chBoxText });
		((Control) groupBox2).setNewControls(
			new Control[] {
				panelList,
				lblS3,
				edtTimes,
				lblS2,
				edtWidth,
				rButTimes,
				rButEq,
				rButByList });
		((Control) panelList).setNewControls(
			new Control[] { cboSt, lblX, lblS1, edtY, edtX, rButSample, rButSt });

	}

	/**
	 * Appends every id to the stream, recursing through addObject so nested groups become a flat
	 * list of ints.
	 */
	private void addObjects(int[] object, MemoryStream ms)
	{
		for (int o : object)
			addObject(o, ms);
	}

	private void addObject(int o, MemoryStream ms)
	{
		// 268435456 is the group object type; groups are expanded recursively
		if (bCAD.getObjectType(ctxt, o) == 268435456)
			addObjects(bCAD.analyseGroup(ctxt, o), ms);
		else
			ms.writeInt(o);
	}

	/**
	 * The chosen sheet's size is held in locals, so the custom size in m_x and m_y is kept.
	 * The result is the larger of the two axis ratios; for a 420 by 297 mm bound with index 1 (210
	 * by 297), max(420/210, 297/297) gives 2.
	 */
	private void setScaleByCboSt(double x, double y)
	{
		double sheetX = 0, sheetY = 0;
		switch (cboSt.getSelectedIndex())
		{
			case 0 :
				sheetX = 210;
				sheetY = 148;
				break;
			case 1 :
				sheetX = 210;
				sheetY = 297;
				break;
			case 2 :
				sheetX = 297;
				sheetY = 210;
				break;
			case 3 :
				sheetX = 297;
				sheetY = 420;
				break;
			case 4 :
				sheetX = 420;
				sheetY = 297;
				break;
			case 5 :
				sheetX = 420;
				sheetY = 594;
				break;
			case 6 :
				sheetX = 594;
				sheetY = 420;
				break;
			case 7 :
				sheetX = 594;
				sheetY = 841;
				break;
			case 8 :
				sheetX = 841;
				sheetY = 594;
				break;
			case 9 :
				sheetX = 841;
				sheetY = 1189;
				break;
			case 10 :
				sheetX = 1189;
				sheetY = 841;
				break;
		}
		m_listTimes = Math.max(x / sheetX, y / sheetY);
	}

	/**
	 * Hides the form while SelObj runs and blocks on the editor's monitor until it is notified.
	 * Interruptions are ignored. The form is shown again whether or not anything was selected.
	 */
	private void butSelect_click(Object sender, Event e)
	{
		hide();
		SelObj editor = new SelObj(ctxt, m_msg[3], m_msg[4]);
		editor.runEditor();
		try
		{
			synchronized (editor.monitor)
			{
				editor.monitor.wait();
			}
		}
		catch (Exception ex)
		{
		}
		// If the selection is empty, or flattening yields nothing, m_object still holds that
		// result but Apply stays disabled and Select stays visible.
		m_object = editor.getSelectedObjects();
		if (m_object != null && m_object.length != 0)
		{
			MemoryStream ms = new MemoryStream();
			addObjects(m_object, ms);
			if (ms.getLength() > 0)
			{
				ms.setPosition(0);
				// Each id was written as a 4-byte int, so 12 bytes read back as 3 ids.
				m_object = ms.readInts((int) ms.getLength() / 4);
				ms.setLength(0);
				ms.close();
				butSelect.setVisible(false);
				butApply.setEnabled(true);
			}
		}

		show();
	}

	/**
	 * Replaces every caption, the messages and the combo items with string-table entries; both
	 * millimetre labels share ID_MM.
	 */
	private void setLanguage()
	{
		m_msg[0] = Str(ID_ENTER_HIGH);
		m_msg[1] = Str(ID_ENTER_HIGH_OR_EQ);
		m_msg[2] = Str(ID_LINE_WIDTH_ERR_CAP);
		m_msg[3] = Str(ID_SEL_OBJ_R_QUIT);
		m_msg[4] = Str(ID_ANOTHER_CORNER);
		setText(Str(ID_LINE_WIDTH_CAP));
		groupBox1.setText(Str(ID_APPLY_TO));
		chBoxText.setText(Str(ID_TEXT));
		groupBox2.setText(Str(ID_CHANGE_LINE_W));
		rButByList.setText(Str(ID_BY_SHEET_SIZE));
		rButSample.setText(Str(ID_ARBITRARY_SIZE));
		rButSt.setText(Str(ID_STANDARD_SIZE));
		chBoxLine.setText(Str(ID_XP_LINE));
		chBoxHatch.setText(Str(ID_HATCH));
		chBox3D.setText(Str(ID_MESH));
		chBoxArc.setText(Str(ID_ARC));
		chBoxCircle.setText(Str(ID_ELLIPSE));
		butApply.setText(Str(ID_APPLY));
		butExit.setText(Str(ID_EXIT));
		butSelect.setText(Str(ID_SEL_OBJ));
		rButEq.setText(Str(ID_MAKE_EQ));
		rButTimes.setText(Str(ID_INCREASE_INTO));
		lblS2.setText(Str(ID_MM));
		lblS3.setText(Str(ID_TIMES));
		lblS1.setText(Str(ID_MM));

		// Item order must stay aligned with the cases in setScaleByCboSt.
		cboSt.setItems(
			new Object[] {
				Str(ID_A5_HORZ),
				Str(ID_A4_VERT),
				Str(ID_A4_HORZ),
				Str(ID_A3_VERT),
				Str(ID_A3_HORZ),
				Str(ID_A2_VERT),
				Str(ID_A2_HORZ),
				Str(ID_A1_VERT),
				Str(ID_A1_HORZ),
				Str(ID_A0_VERT),
				Str(ID_A0_HORZ)});

	}

	/**
	 * On the first activation it registers the window handle with bCAD, once the handle exists,
	 * and marks the form as the top window so onClosing later unregisters it.
	 */
	protected void onActivate(Event event)
	{
		super.onActivate(event);
		if (m_inited)
			return;
		if (!m_registered)
		{
			m_topWindow = true;
			m_registered = true;
			bCAD.registerRootWindow(getHandle());
		}
		m_inited = true;
	}

	/**
	 * The sheet combo is usable only while the standard-sheet option is chosen.
	 */
	private void rButSt_checkedChanged(Object sender, Event e)
	{

		boolean st = rButSt.getChecked();
		setComboBoxEnabled(cboSt, st);
	}

	/**
	 * The width edit and its unit label are enabled only in fixed-width mode.
	 */
	private void rButEq_checkedChanged(Object sender, Event e)
	{
		boolean st = rButEq.getChecked();
		setEditEnabled(edtWidth, st);
		lblS2.setEnabled(st);
	}

	/**
	 * Starts with no objects, so init disables Apply and the user must select objects first.
	 */
	public static void main(String[] args)
	{
		Application.run(new LineWidth_form(1976, null));
	}

	public void dispose()
	{
		super.dispose();
		components.dispose();
	}

	private String Str(int key)
	{
		return bCAD.stringTable.getString(key);
	}

	/**
	 * Measures the objects' bounding box, whose corners bCAD writes into p1 and p2, to choose a
	 * factor. Sheet-size mode uses a standard sheet or the custom m_x and m_y, and factor mode
	 * uses m_times; either way ScaleLineWidth applies the factor. Otherwise ConstLineWidth sets
	 * m_width. The check boxes choose which object kinds are changed.
	 */
	private void butApply_click(Object sender, Event e)
	{
		boolean st = false;
		double[] p1 = new double[3];
		double[] p2 = new double[3];
		bCAD.getObjectBound(ctxt, m_object, p1, p2, true);
		double dx = Math.abs(p2[0] - p1[0]);
		double dy = Math.abs(p2[1] - p1[1]);
		if (rButByList.getChecked())
		{
			st = true;
			if (rButSt.getChecked())
				setScaleByCboSt(dx, dy);
			else
				m_listTimes = Math.max(dx / m_x, dy / m_y);
		}
		else if (rButTimes.getChecked())
		{
			st = true;
			m_listTimes = m_times;
		}
		LineWidth lw;
		if (st)
			lw = new ScaleLineWidth(ctxt, m_listTimes);
		else
			lw = new ConstLineWidth(ctxt, m_width);
		lw.setLineWidth(
			m_object,
			chBoxLine.getChecked(),
			chBoxCircle.getChecked(),
			chBoxHatch.getChecked(),
			chBoxArc.getChecked(),
			chBoxText.getChecked(),
			chBox3D.getChecked());
		// Applying ends the whole application, going through onClosing, which saves the settings.
		butExit_click(butExit, Event.EMPTY);
	}

	/**
	 * setLanguage runs first so the combo holds its final items before readINI selects an index.
	 * Defaults apply only when reading fails.
	 */
	private void init()
	{
		setLanguage();

		m_precision = 3;
		if (!readINI())
		{
			m_x = 210;
			m_y = 297;
			m_width = 1;
			m_times = 2;
			m_listTimes = 1.0;
			cboSt.setSelectedIndex(0);
		}

		// Called directly because loading checked states may not have raised change events, and
		// the enabled states must match the loaded radio buttons.
		rButByList_checkedChanged(rButByList, Event.EMPTY);
		rButEq_checkedChanged(rButEq, Event.EMPTY);
		rButTimes_checkedChanged(rButTimes, Event.EMPTY);

		edtX.setText(FurUtil.round(m_x, m_precision));
		edtY.setText(FurUtil.round(m_y, m_precision));
		edtWidth.setText(FurUtil.round(m_width, m_precision));
		edtTimes.setText(FurUtil.round(m_times, m_precision));

		// Without objects Apply stays disabled and Select stays visible for interactive selection.
		if (m_object == null || m_object.length == 0)
		{
			butApply.setEnabled(false);
			return;
		}
		butSelect.setVisible(false);
		//
		// проверяем на группы
		//
		MemoryStream ms = new MemoryStream();
		// Groups are flattened here as they are after selection, so a list made only of groups
		// becomes its member objects.
		addObjects(m_object, ms);
		if (ms.getLength() > 0)
		{
			ms.setPosition(0);
			m_object = ms.readInts((int) ms.getLength() / 4);
			ms.setLength(0);
			ms.close();
			butSelect.setVisible(false);
			butApply.setEnabled(true);
		}
	}

	private void setEditEnabled(Edit e, boolean b)
	{
		if (b)
			e.setBackColor(Color.WINDOW);
		else
			e.setBackColor(Color.INACTIVEBORDER);
		e.setEnabled(b);
	}

	/**
	 * b2 means the standard sheet is chosen and b3 the custom size. When sheet-size mode is off,
	 * both stay false, so the combo and the custom edits are all disabled.
	 */
	private void rButByList_checkedChanged(Object sender, Event e)
	{

		boolean b1 = rButByList.getChecked(), b2 = false, b3 = false;
		if (b1)
		{
			b2 = rButSt.getChecked() & b1;
			b3 = !b2;
		}
		rButSt.setEnabled(b1);
		setComboBoxEnabled(cboSt, b2);
		rButSample.setEnabled(b1);
		setEditEnabled(edtX, b3);
		setEditEnabled(edtY, b3);
		lblX.setEnabled(b3);
		lblS1.setEnabled(b3);
		panelList.setEnabled(b1);
	}

	/**
	 * Closes the form, which triggers onClosing, then ends the message loop.
	 */
	private void butExit_click(Object sender, Event e)
	{
		close();
		Application.exit();
	}

	/**
	 * Shared leave handler for the four numeric edits. It accepts text only when FurUtil.convert
	 * passes it and the parsed value is not negative. The width, height and factor fields also
	 * require a value above zero, while the width field allows zero. Accepted values are stored
	 * and reformatted to m_precision decimals.
	 */
	private void edt_leave(Object sender, Event e)
	{
		Edit edt = (Edit) sender;
		String text = edt.getText();
		boolean b = false;
		double value = 0;
		int iMsg = 0;
		if (FurUtil.convert(text, false))
		{
			value = Value.toDouble(text);
			if (value >= 0)
			{
				if (edt == edtX && value > 0)
				{
					b = true;
					m_x = value;
				}
				else if (edt == edtY && value > 0)
				{
					b = true;
					m_y = value;
				}
				else if (edt == edtTimes && value > 0)
				{
					b = true;
					m_times = value;
				}
				else if (edt == edtWidth)
				{
					b = true;
					m_width = value;
				}
			}
		}
		if (!b)
		{
			// Message 1 is used for the width field and message 0 for the others, matching the
			// zero-allowed and strictly-positive rules.
			if (edt == edtWidth)
				iMsg = 1;
			// Selects the text and keeps focus on the bad field so the user corrects it before
			// leaving.
			edt.selectAll();
			edt.focus();
			MessageBox.show(
				this,
				m_msg[iMsg] + FurUtil.round(0.0, m_precision),
				m_msg[2],
				48);
		}
		else
			edt.setText(FurUtil.round(value, m_precision));
	}
}
