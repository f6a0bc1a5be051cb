/*
 * Stand-in for the CAD host's Editor, the base of interactive tools. runEditor runs the editor on
 * its own thread, fed by standard input lines: "L x y" left click and "R x y" right click at a
 * drawing point, "M x y" cursor moved, "ESC" the Esc key; until exit is called. Drawing calls
 * print what they get.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

public class Editor
{
	private static InputStream inputOf;
	private static BufferedReader input;

	protected long ctxt;
	private volatile boolean exited;
	private int keyboardDlg;

	public Editor(long ctxt)
	{
		this.ctxt = ctxt;
	}

	public void onInit()
	{
	}

	public void onLButtonDw(int flags, double[] point)
	{
	}

	public void onRButtonDw(int flags, double[] point)
	{
	}

	public void onChar(char c)
	{
	}

	public void drawCursor(int x, int y)
	{
		System.out.println("cursor " + x + " " + y);
	}

	public void drawLine(int x1, int y1, int x2, int y2)
	{
		System.out.println("line " + x1 + " " + y1 + " " + x2 + " " + y2);
	}

	public void setStatusString(String text)
	{
		System.out.println("status " + text);
	}

	public void setOnKeyboardDlg(int on)
	{
		keyboardDlg = on;
	}

	public void exit(int code)
	{
		exited = true;
		System.out.println("editor exit " + code);
	}

	/**
	 * Returns at once. The editor thread first waits until the calling thread waits (for the
	 * editor's end), so that a notify from onInit is not lost.
	 */
	public void runEditor()
	{
		Thread caller = Thread.currentThread();
		exited = false;
		Thread t = new Thread(() ->
		{
			while (caller.isAlive() && caller.getState() != Thread.State.WAITING)
				Thread.onSpinWait();
			onInit();
			while (!exited)
			{
				String line = readLine();
				if (line == null)
					break;
				handle(line.trim().split("\\s+"));
			}
		}, "editor");
		t.setDaemon(true);
		t.start();
	}

	private static synchronized String readLine()
	{
		try
		{
			if (inputOf != System.in)
			{
				inputOf = System.in;
				input = new BufferedReader(new InputStreamReader(System.in));
			}
			return input.readLine();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private void handle(String[] w)
	{
		if (w[0].equals("ESC"))
		{
			onChar('\u001b');
			return;
		}
		try
		{
			double[] p = { Double.parseDouble(w[1]), Double.parseDouble(w[2]), 0 };
			if (w.length == 3 && w[0].equals("L"))
				onLButtonDw(0, p);
			else if (w.length == 3 && w[0].equals("R"))
				onRButtonDw(0, p);
			else if (w.length == 3 && w[0].equals("M"))
				drawCursor((int) Math.round(p[0]), (int) Math.round(p[1]));
			else
				throw new NumberFormatException();
		}
		catch (RuntimeException e)
		{
			System.out.println("editor input: L x y, R x y, M x y or ESC");
		}
	}
}
