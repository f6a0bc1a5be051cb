/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.Control on Swing: each control wraps a Swing
 * component placed at its own location inside its parent, as WFC places child windows.
 */
package com.ms.wfc.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;

public class Control
{
	private static int lastHandle;

	final JComponent comp;
	private final int handle;
	private String text = "";

	Control(JComponent comp)
	{
		this.comp = comp;
		// WFC's default control font, 8 point plain; WFC buttons have no margin.
		comp.setFont(new Font("Dialog", Font.PLAIN, 11));
		if (comp instanceof AbstractButton)
			((AbstractButton) comp).setMargin(new Insets(0, 0, 0, 0));
		synchronized (Control.class)
		{
			handle = ++lastHandle;
		}
	}

	public int getHandle()
	{
		return handle;
	}

	public void setLocation(Point p)
	{
		comp.setLocation(p.x, p.y);
	}

	public void setSize(Point p)
	{
		comp.setSize(p.x, p.y);
	}

	public void setClientSize(Point p)
	{
		comp.setPreferredSize(new Dimension(p.x, p.y));
		comp.setSize(p.x, p.y);
	}

	/**
	 * Kept on the component, where the form's focus order reads it.
	 */
	public void setTabIndex(int index)
	{
		comp.putClientProperty(Form.TAB_INDEX, index);
	}

	public void setTabStop(boolean stop)
	{
		comp.setFocusable(stop);
	}

	/**
	 * The forms built here are not resizable, so an anchor never moves a control.
	 */
	public void setAnchor(int anchor)
	{
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setBackColor(Color c)
	{
		comp.setBackground(c.color);
	}

	public void setEnabled(boolean b)
	{
		comp.setEnabled(b);
	}

	public void setVisible(boolean b)
	{
		comp.setVisible(b);
	}

	public void show()
	{
		setVisible(true);
	}

	public void hide()
	{
		setVisible(false);
	}

	public void focus()
	{
		comp.requestFocusInWindow();
	}

	/**
	 * Adds the children at their locations; the radio buttons among them form one group.
	 */
	public void setNewControls(Control[] controls)
	{
		ButtonGroup group = new ButtonGroup();
		for (Control c : controls)
		{
			comp.add(c.comp);
			if (c instanceof RadioButton)
				group.add((AbstractButton) c.comp);
		}
		comp.revalidate();
	}

	public void addOnClick(EventHandler handler)
	{
		if (comp instanceof AbstractButton)
			((AbstractButton) comp).addActionListener(e -> handler.invoke(this, Event.EMPTY));
		else
			comp.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					handler.invoke(Control.this, Event.EMPTY);
				}
			});
	}

	/**
	 * Raised when the focus leaves the control for another control; a focus that only goes to
	 * another window for a while is not a leave.
	 */
	public void addOnLeave(EventHandler handler)
	{
		comp.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				if (!e.isTemporary())
					handler.invoke(Control.this, Event.EMPTY);
			}
		});
	}
}
