/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.ComboBox, on a Swing JComboBox.
 */
package com.ms.wfc.ui;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ComboBox extends Control
{
	public ComboBox()
	{
		super(new JComboBox<Object>());
	}

	@SuppressWarnings("unchecked")
	private JComboBox<Object> box()
	{
		return (JComboBox<Object>) comp;
	}

	/**
	 * 2 is a drop-down list, whose text cannot be typed in; the other styles are editable.
	 */
	public void setStyle(int style)
	{
		box().setEditable(style != 2);
	}

	/**
	 * Replaces the items and leaves none selected.
	 */
	public void setItems(Object[] items)
	{
		box().setModel(new DefaultComboBoxModel<Object>(items));
		box().setSelectedIndex(-1);
	}

	public int getSelectedIndex()
	{
		return box().getSelectedIndex();
	}

	public void setSelectedIndex(int index)
	{
		box().setSelectedIndex(index);
	}
}
