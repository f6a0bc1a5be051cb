/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.MessageBox: a modal Swing message dialog over the
 * owner's window. Style 48 shows the warning
 * icon.
 */
package com.ms.wfc.ui;

import javax.swing.JOptionPane;

public class MessageBox
{
	/**
	 * Returns 1, the OK result, once the dialog is closed.
	 */
	public static int show(Control owner, String text, String caption, int style)
	{
		int type = style == 48 ? JOptionPane.WARNING_MESSAGE : JOptionPane.PLAIN_MESSAGE;
		JOptionPane.showMessageDialog(owner == null ? null : owner.comp, text, caption, type);
		return 1;
	}
}
