/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.Panel: a Swing panel whose children sit at their own
 * locations. As in WFC, its text is not shown.
 */
package com.ms.wfc.ui;

import javax.swing.JPanel;

public class Panel extends Control
{
	public Panel()
	{
		super(new JPanel(null));
	}
}
