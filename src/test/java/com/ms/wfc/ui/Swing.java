/*
 * Test helper: reaches the Swing components behind the WFC stand-in's controls and works them as
 * a user would, on the event thread.
 */
package com.ms.wfc.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Swing
{
	public static JComponent of(Control c)
	{
		return c.comp;
	}

	public static void onEdt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	public static void click(Control c) throws Exception
	{
		onEdt(() -> ((AbstractButton) c.comp).doClick(0));
	}

	/**
	 * Types the text into the edit and moves the focus away. Returns "caption: text" of the
	 * message box this raised, after closing it, or null when none came up.
	 */
	public static String leave(Edit e, String text) throws Exception
	{
		SwingUtilities.invokeLater(() ->
		{
			((JTextField) e.comp).setText(text);
			// The focus manager drops a focus loss of a control that had no focus, so it is handed
			// to the listeners as the manager would.
			for (FocusListener l : e.comp.getFocusListeners())
				l.focusLost(new FocusEvent(e.comp, FocusEvent.FOCUS_LOST));
		});
		// A modal box runs its own event loop, which runs this too.
		onEdt(() -> {});
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing())
			{
				JOptionPane pane = find((JDialog) w, JOptionPane.class, null);
				onEdt(w::dispose);
				return ((JDialog) w).getTitle() + ": " + pane.getMessage();
			}
		return null;
	}

	/**
	 * Shows the form and waits until its window is active.
	 */
	public static void showActive(Form f) throws Exception
	{
		f.show();
		Window w = SwingUtilities.getWindowAncestor(f.comp);
		for (int i = 0; i < 500 && !w.isActive(); i++)
			Thread.sleep(10);
		onEdt(() -> {});
	}

	/**
	 * The first showing frame, waited for up to five seconds.
	 */
	public static JFrame showingFrame() throws Exception
	{
		for (int i = 0; i < 500; i++)
		{
			for (Frame f : Frame.getFrames())
				if (f.isShowing())
					return (JFrame) f;
			Thread.sleep(10);
		}
		throw new AssertionError("no frame shown");
	}

	/**
	 * The first component of the type, with the text when text is not null, under root.
	 */
	public static <T extends Component> T find(Container root, Class<T> type, String text)
	{
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c) && (text == null || c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())))
				return type.cast(c);
			if (c instanceof Container)
			{
				T found = find((Container) c, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static void closeAll() throws Exception
	{
		onEdt(() ->
		{
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}
}
