/*
 * Stand-in for Microsoft WFC's com.ms.wfc.app.Application: run shows a form and blocks until exit
 * is called or the form is closed. exit ends that wait only, not the JVM.
 */
package com.ms.wfc.app;

import com.ms.wfc.ui.Form;

public class Application
{
	private static final Object lock = new Object();
	private static boolean running;

	public static void run(Form form)
	{
		synchronized (lock)
		{
			running = true;
		}
		form.show();
		synchronized (lock)
		{
			try
			{
				while (running)
					lock.wait();
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
	}

	public static void exit()
	{
		synchronized (lock)
		{
			running = false;
			lock.notifyAll();
		}
	}
}
