/*
 * Stand-in for Microsoft WFC's com.ms.wfc.util.Value: text to number conversions that throw
 * NumberFormatException on text that does not parse.
 */
package com.ms.wfc.util;

public class Value
{
	public static double toDouble(String s)
	{
		return Double.parseDouble(s.trim());
	}

	public static int toInt(String s)
	{
		return Integer.parseInt(s.trim());
	}
}
