/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.Label, on a Swing JLabel.
 */
package com.ms.wfc.ui;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Label extends Control
{
	public Label()
	{
		super(new JLabel());
	}

	public void setText(String text)
	{
		super.setText(text);
		((JLabel) comp).setText(text);
	}

	/**
	 * 0 is left, 1 right and 2 centre.
	 */
	public void setTextAlign(int align)
	{
		int[] swing = { SwingConstants.LEFT, SwingConstants.RIGHT, SwingConstants.CENTER };
		((JLabel) comp).setHorizontalAlignment(swing[align]);
	}
}
