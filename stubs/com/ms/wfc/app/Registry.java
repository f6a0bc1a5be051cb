/*
 * Stand-in for Microsoft WFC's com.ms.wfc.app.Registry: the current user's hive, kept in
 * java.util.prefs under the user root.
 */
package com.ms.wfc.app;

import java.util.prefs.Preferences;

public class Registry
{
	public static final RegistryKey CURRENT_USER = new RegistryKey(Preferences.userRoot(), "");
}
