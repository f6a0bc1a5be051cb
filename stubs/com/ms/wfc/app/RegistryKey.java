/*
 * Stand-in for Microsoft WFC's com.ms.wfc.app.RegistryKey: a key of the registry, backed by a
 * java.util.prefs node; the backslashes of a key's path become node separators.
 */
package com.ms.wfc.app;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class RegistryKey
{
	private final Preferences root;
	private final String path;

	RegistryKey(Preferences root, String path)
	{
		this.root = root;
		this.path = path;
	}

	public RegistryKey getSubKey(String name)
	{
		String sub = name.replace('\\', '/');
		return new RegistryKey(root, path.isEmpty() ? sub : path + "/" + sub);
	}

	/**
	 * The value as a String, or null when the key or the value is missing.
	 */
	public Object getValue(String name)
	{
		try
		{
			if (!root.nodeExists(path))
				return null;
		}
		catch (BackingStoreException e)
		{
			return null;
		}
		return root.node(path).get(name, null);
	}
}
