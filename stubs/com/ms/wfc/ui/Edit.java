/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.Edit, on a Swing JTextField.
 */
package com.ms.wfc.ui;

import javax.swing.JTextField;

public class Edit extends Control
{
	public Edit()
	{
		super(new JTextField());
	}

	public void setText(String text)
	{
		((JTextField) comp).setText(text);
	}

	public String getText()
	{
		return ((JTextField) comp).getText();
	}

	public void selectAll()
	{
		((JTextField) comp).selectAll();
	}
}
