/*
 * Stand-in for Microsoft WFC's com.ms.wfc.io.File: a DataStream over a file on disk. As in WFC,
 * its I/O errors are unchecked (UncheckedIOException).
 */
package com.ms.wfc.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

public class File extends DataStream
{
	private final RandomAccessFile file;

	private File(String name, String mode)
	{
		try
		{
			file = new RandomAccessFile(name, mode);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Opens the file for writing, emptied, creating it when missing.
	 */
	public static File create(String name)
	{
		File f = new File(name, "rw");
		try
		{
			f.file.setLength(0);
		}
		catch (IOException e)
		{
			f.close();
			throw new UncheckedIOException(e);
		}
		return f;
	}

	public static File openRead(String name)
	{
		return new File(name, "r");
	}

	public static boolean exists(String name)
	{
		return new java.io.File(name).isFile();
	}

	int read()
	{
		try
		{
			int b = file.read();
			if (b < 0)
				throw new EOFException();
			return b;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	void write(int b)
	{
		try
		{
			file.write(b);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void close()
	{
		try
		{
			file.close();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
