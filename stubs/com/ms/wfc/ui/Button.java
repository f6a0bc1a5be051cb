/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.Button, on a Swing JButton.
 */
package com.ms.wfc.ui;

import javax.swing.JButton;

public class Button extends Control
{
	public Button()
	{
		super(new JButton());
	}

	public void setText(String text)
	{
		super.setText(text);
		((JButton) comp).setText(text);
	}
}
