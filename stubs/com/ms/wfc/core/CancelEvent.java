/*
 * Stand-in for Microsoft WFC's com.ms.wfc.core.CancelEvent: an event whose handler may set cancel
 * to stop what is about to happen, such as a form closing.
 */
package com.ms.wfc.core;

public class CancelEvent extends Event
{
	public boolean cancel;
}
