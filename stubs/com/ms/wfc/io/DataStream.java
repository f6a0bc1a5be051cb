/*
 * Stand-in for Microsoft WFC's com.ms.wfc.io.DataStream: typed reads and writes over a byte
 * stream, little-endian as on Windows; a boolean takes one byte. Reading past the end throws.
 */
package com.ms.wfc.io;

public abstract class DataStream
{
	/**
	 * The next byte, 0 to 255; throws UncheckedIOException at the end of the stream.
	 */
	abstract int read();

	abstract void write(int b);

	public abstract void close();

	private long readBytes(int n)
	{
		long v = 0;
		for (int i = 0; i < n; i++)
			v |= (long) read() << (8 * i);
		return v;
	}

	private void writeBytes(long v, int n)
	{
		for (int i = 0; i < n; i++)
			write((int) (v >>> (8 * i)) & 0xff);
	}

	public int readInt()
	{
		return (int) readBytes(4);
	}

	public int[] readInts(int n)
	{
		int[] a = new int[n];
		for (int i = 0; i < n; i++)
			a[i] = readInt();
		return a;
	}

	public double readDouble()
	{
		return Double.longBitsToDouble(readBytes(8));
	}

	public boolean readBoolean()
	{
		return read() != 0;
	}

	public void writeInt(int v)
	{
		writeBytes(v, 4);
	}

	public void writeDouble(double v)
	{
		writeBytes(Double.doubleToLongBits(v), 8);
	}

	public void writeBoolean(boolean v)
	{
		write(v ? 1 : 0);
	}
}
