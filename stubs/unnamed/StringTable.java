/*
 * Stand-in for the CAD host's StringTable: the texts of the current language by key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringTable
{
	private final Map<Integer, String> strings = new HashMap<Integer, String>();

	public void putString(int key, String text)
	{
		strings.put(key, text);
	}

	/**
	 * Null when the key is not in the table.
	 */
	public String getString(int key)
	{
		return strings.get(key);
	}
}
