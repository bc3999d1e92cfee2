/*
 * Holds an off-screen ARGB_8888 bitmap of the given size with a Canvas drawing into it; subclasses
 * implement paint(), and getbuf() returns that bitmap.
 */
package com.evnovik.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Buf {
	protected Bitmap buf;

	protected Canvas buf_g;

	protected int buf_SW;

	protected int buf_SH;

	protected Paint paint = new Paint();

	public Buf(int _buf_SW, int _buf_SH) {
		buf = Bitmap.createBitmap(_buf_SW, _buf_SH, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf);

		buf_SW = _buf_SW;
		buf_SH = _buf_SH;
	}

	public Bitmap getbuf() {
		return buf;
	}

	protected abstract void paint();

}
