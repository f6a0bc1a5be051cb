/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.RadioButton, on a Swing JRadioButton; the radio
 * buttons of one parent form a group (see Control.setNewControls).
 */
package com.ms.wfc.ui;

import java.awt.event.ItemEvent;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JRadioButton;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

public class RadioButton extends Control
{
	public RadioButton()
	{
		super(new JRadioButton());
	}

	public void setText(String text)
	{
		super.setText(text);
		((JRadioButton) comp).setText(text);
	}

	public boolean getChecked()
	{
		return ((JRadioButton) comp).isSelected();
	}

	/**
	 * Unchecking leaves the whole group unchecked, as a WFC radio button may be.
	 */
	public void setChecked(boolean checked)
	{
		JRadioButton b = (JRadioButton) comp;
		ButtonGroup group = ((DefaultButtonModel) b.getModel()).getGroup();
		if (!checked && group != null && b.isSelected())
			group.clearSelection();
		else
			b.setSelected(checked);
	}

	public void addOnCheckedChanged(EventHandler handler)
	{
		((JRadioButton) comp).addItemListener(e ->
		{
			if (e.getStateChange() == ItemEvent.SELECTED || e.getStateChange() == ItemEvent.DESELECTED)
				handler.invoke(this, Event.EMPTY);
		});
	}
}
