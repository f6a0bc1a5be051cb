/*
 * Stand-in for Microsoft WFC's com.ms.wfc.core.EventHandler: calls the target's method of the given
 * name, private ones too, that takes (Object sender, Event e).
 */
package com.ms.wfc.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventHandler
{
	private final Object target;
	private final Method method;

	public EventHandler(Object target, String methodName)
	{
		this.target = target;
		Method found = null;
		for (Class<?> c = target.getClass(); found == null && c != null; c = c.getSuperclass())
		{
			try
			{
				found = c.getDeclaredMethod(methodName, Object.class, Event.class);
			}
			catch (NoSuchMethodException e)
			{
			}
		}
		if (found == null)
			throw new IllegalArgumentException("no method " + methodName + "(Object, Event)");
		found.setAccessible(true);
		method = found;
	}

	public void invoke(Object sender, Event e)
	{
		try
		{
			method.invoke(target, sender, e);
		}
		catch (InvocationTargetException ex)
		{
			Throwable cause = ex.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		}
		catch (IllegalAccessException ex)
		{
			throw new RuntimeException(ex);
		}
	}
}
