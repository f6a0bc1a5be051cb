/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.GroupBox: a Swing panel with a titled border whose
 * children sit at their own locations.
 */
package com.ms.wfc.ui;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GroupBox extends Control
{
	public GroupBox()
	{
		super(new JPanel(null));
	}

	public void setText(String text)
	{
		super.setText(text);
		comp.setBorder(BorderFactory.createTitledBorder(text));
	}
}
