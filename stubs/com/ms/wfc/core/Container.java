/*
 * Stand-in for Microsoft WFC's com.ms.wfc.core.Container, the holder of a form's non-visual
 * components. The project adds none, so there is nothing for dispose to release.
 */
package com.ms.wfc.core;

public class Container
{
	public void dispose()
	{
	}
}
