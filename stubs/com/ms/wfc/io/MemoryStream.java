/*
 * Stand-in for Microsoft WFC's com.ms.wfc.io.MemoryStream: a DataStream over bytes in memory
 * that grow as they are written.
 */
package com.ms.wfc.io;

import java.io.EOFException;
import java.io.UncheckedIOException;
import java.util.Arrays;

public class MemoryStream extends DataStream
{
	private byte[] bytes = new byte[16];
	private int length;
	private int position;

	int read()
	{
		if (position >= length)
			throw new UncheckedIOException(new EOFException());
		return bytes[position++] & 0xff;
	}

	void write(int b)
	{
		if (position == bytes.length)
			bytes = Arrays.copyOf(bytes, bytes.length * 2);
		bytes[position++] = (byte) b;
		length = Math.max(length, position);
	}

	public long getLength()
	{
		return length;
	}

	public void setPosition(long position)
	{
		this.position = (int) position;
	}

	/**
	 * Cuts the stream, or pads it with zeros, to the given length.
	 */
	public void setLength(long length)
	{
		bytes = Arrays.copyOf(Arrays.copyOf(bytes, (int) length), Math.max((int) length, 16));
		this.length = (int) length;
		position = Math.min(position, this.length);
	}

	public void close()
	{
	}
}
