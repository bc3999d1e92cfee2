/*
 * Reads one length-prefixed block of bytes from an app asset; getBitmapFromBin XORs each byte with
 * a fixed constant, then decodes the block as a bitmap.
 */
package com.evnovik.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;

import java.io.DataInputStream;
import java.io.InputStream;

public class BinReader
{
	public static byte[] getByteFromBin(SurfaceView mSurfaceView, String BinName, int PicIndex)
	{
		byte[] buffer = null;
		try
		{
			InputStream in;
			AssetManager am = mSurfaceView.getContext().getAssets();
			in = am.open(BinName);
			// PicIndex is a byte offset from the start of the asset, where the length comes first:
			// bytes 00 00 01 2C give a 300-byte block.
			in.skip(PicIndex);
			// 4-byte big-endian length prefix
			int Len = (in.read() & 0xFF) << 24;
			Len |= (in.read() & 0xFF) << 16;
			Len |= (in.read() & 0xFF) << 8;
			Len |= in.read() & 0xFF;
			buffer = new byte[Len];
			new DataInputStream(in).readFully(buffer);
			in.close();
			System.gc();
		} catch (Exception e)
		{
			e.printStackTrace();
			System.gc();
			buffer = null;
		}
		return buffer;
	}

	public static Bitmap getBitmapFromBin(SurfaceView mSurfaceView, String BinName, int PicIndex)
	{
		Bitmap bit = null;
		byte[] buffer = getByteFromBin(mSurfaceView, BinName, PicIndex);
		for (int i = 0; i < buffer.length; i++)
		{
			// The cast keeps only the low eight bits.
			buffer[i] = (byte) (buffer[i] ^ 2749);
		}
		bit = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
		return bit;
	}
}
