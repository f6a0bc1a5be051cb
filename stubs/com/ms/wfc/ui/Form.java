/*
 * Stand-in for Microsoft WFC's com.ms.wfc.ui.Form: a top-level Swing window whose content pane is
 * the form's client area. Closing, by close() or the window's close box, raises onClosing and,
 * unless cancelled, disposes the form and ends Application.run.
 */
package com.ms.wfc.ui;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SortingFocusTraversalPolicy;
import javax.swing.WindowConstants;

import com.ms.wfc.app.Application;
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Event;

public class Form extends Control
{
	static final String TAB_INDEX = "wfc.tabIndex";

	private final JFrame frame = new JFrame();
	private int startPosition;
	private boolean shown;

	public Form()
	{
		super(new JPanel(null));
		frame.setContentPane(comp);
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				close();
			}

			public void windowActivated(WindowEvent e)
			{
				onActivate(Event.EMPTY);
			}
		});
		// The focus moves in the order of the tab indexes, parents' first.
		frame.setFocusTraversalPolicy(new SortingFocusTraversalPolicy((a, b) ->
		{
			List<Integer> pa = tabPath(a), pb = tabPath(b);
			for (int i = 0; i < pa.size() && i < pb.size(); i++)
				if (!pa.get(i).equals(pb.get(i)))
					return pa.get(i) - pb.get(i);
			return pa.size() - pb.size();
		}));
	}

	private static List<Integer> tabPath(Component c)
	{
		List<Integer> path = new ArrayList<Integer>();
		for (; c != null && !(c instanceof JFrame); c = c.getParent())
		{
			Object index = c instanceof JComponent ? ((JComponent) c).getClientProperty(TAB_INDEX) : null;
			path.add(0, index == null ? 0 : (Integer) index);
		}
		return path;
	}

	public void setText(String text)
	{
		super.setText(text);
		frame.setTitle(text);
	}

	/**
	 * Swing does not scale the layout by font size, so the base size is not needed.
	 */
	public void setAutoScaleBaseSize(Point size)
	{
	}

	/**
	 * 4 is the sizable style; the fixed ones, such as the dialog style 3, are not resizable.
	 */
	public void setBorderStyle(int style)
	{
		frame.setResizable(style == 4);
	}

	/**
	 * A Swing frame that cannot be resized cannot be maximized either.
	 */
	public void setMaximizeBox(boolean b)
	{
	}

	/**
	 * Swing's frames always have a minimize box.
	 */
	public void setMinimizeBox(boolean b)
	{
	}

	/**
	 * 1 centres the form on the screen when it is first shown.
	 */
	public void setStartPosition(int position)
	{
		startPosition = position;
	}

	public void setVisible(boolean b)
	{
		if (b && !shown)
		{
			shown = true;
			frame.pack();
			if (startPosition == 1)
				frame.setLocationRelativeTo(null);
		}
		frame.setVisible(b);
	}

	public void close()
	{
		CancelEvent e = new CancelEvent();
		onClosing(e);
		if (e.cancel)
			return;
		dispose();
		Application.exit();
	}

	protected void onClosing(CancelEvent e)
	{
	}

	protected void onActivate(Event e)
	{
	}

	public void dispose()
	{
		frame.dispose();
	}
}
