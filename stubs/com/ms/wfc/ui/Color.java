/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.Color: the system colours the project uses, taken
 * from Swing's SystemColor.
 */
package com.ms.wfc.ui;

import java.awt.SystemColor;

public class Color
{
	public static final Color WINDOW = new Color(SystemColor.window);
	public static final Color INACTIVEBORDER = new Color(SystemColor.inactiveCaptionBorder);

	final java.awt.Color color;

	private Color(java.awt.Color color)
	{
		this.color = color;
	}
}
