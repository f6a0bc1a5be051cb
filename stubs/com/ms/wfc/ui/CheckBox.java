/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.CheckBox, on a Swing JCheckBox.
 */
package com.ms.wfc.ui;

import javax.swing.JCheckBox;

public class CheckBox extends Control
{
	public CheckBox()
	{
		super(new JCheckBox());
	}

	public void setText(String text)
	{
		super.setText(text);
		((JCheckBox) comp).setText(text);
	}

	public boolean getChecked()
	{
		return ((JCheckBox) comp).isSelected();
	}

	public void setChecked(boolean checked)
	{
		((JCheckBox) comp).setSelected(checked);
	}

	/**
	 * 0 is unchecked and 1 checked.
	 */
	public void setCheckState(int state)
	{
		setChecked(state == 1);
	}
}
