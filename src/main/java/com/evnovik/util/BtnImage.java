/*
 * An image button: ims[0] is drawn normally and ims[1] while touchThis is set. The touch handlers
 * set touchThis when a point hits the shown bitmap, and clear it on a miss or on release. Drawing
 * adds the BaseX and BaseY shift, but hit tests measure from x and y alone. UpDateForTarget eases
 * the position toward the point set by changeTarget.
 */
package com.evnovik.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BtnImage
{
	private Bitmap[] ims;
	private boolean touchThis = false;
	private boolean CanTouch = true;
	private int id = 0;
	public float x, y;
	private float targerx, targery;
	private int BaseX = 0, BaseY = 0;
	/**
	 * Taken at construction from the width of ims[0] and the height of ims[1]; changeBackGound
	 * does not update them.
	 */
	public float w, h;

	public BtnImage(Bitmap[] im, float x, float y)
	{
		ims = im;
		this.x = x;
		this.y = y;
		targerx = x;
		targery = y;
		w = im[0].getWidth();
		h = im[1].getHeight();
	}

	public void setBate()
	{

	}

	public void changeBackGound(Bitmap[] im)
	{
		ims = im;
	}

	public void setID(int I)
	{
		id = I;
	}

	public int getId()
	{
		return id;
	}

	public void setCanTouch(boolean can)
	{
		CanTouch = can;
	}

	public boolean getCanTouch()
	{
		return CanTouch;
	}

	public void changeLocation(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public void setBase(int x, int y)
	{
		this.BaseX = x;
		this.BaseY = y;
	}

	public void setBaseInit()
	{
		this.BaseX = 0;
		this.BaseY = 0;
	}

	public void render_Centre(Canvas g, Paint paint)
	{
		if (touchThis)
			ImageUtils.render_CentreImg(g, ims[1], getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
		else
			ImageUtils.render_CentreImg(g, ims[0], getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
	}

	public void render(Canvas g, Paint paint)
	{
		if (touchThis)
			g.drawBitmap(ims[1], x + BaseX, y + BaseY, paint);
		else
			g.drawBitmap(ims[0], x + BaseX, y + BaseY, paint);
	}

	public void changeTarget(float x, float y)
	{
		targerx = x;
		targery = y;
	}

	public void getLocation()
	{

	}

	public void UpDateForTarget()
	{
		if (x != targerx)
		{
			// Each call moves a fifth of the remaining distance, cut to an int, and snaps once a
			// step is under 10. From 0 toward 100, x goes 20, 36, 48, 58, 66, and then that step
			// of 8 sets it to 100. A negative step is always under 10, so moving toward a smaller
			// value snaps on the first call.
			int vx = (int) ((targerx - x) / 5);
			x += vx;
			if (vx < 10)
				x = targerx;
		}
		if (y != targery)
		{
			int vy = (int) ((targery - y) / 5);
			y += vy;
			if (vy < 10)
				y = targery;
		}
	}

	private Bitmap getdrawBitmap()
	{
		return touchThis ? ims[1] : ims[0];
	}

	private boolean touch(float touch_x, float touch_y)
	{
		// With CanTouch false, every handler returns false and clears the pressed state.
		if (CanTouch)
		{
			// Outside the bitmap's bounds, touchThis is left unchanged here; the public handlers
			// clear it on any miss.
			int tempx = (int) ((touch_x - x));
			int tempy = (int) (touch_y - y);
			if (tempx >= 0 && tempx <= getdrawBitmap().getWidth() - 1 && tempy >= 0
					&& tempy <= getdrawBitmap().getHeight() - 1)
				if (getdrawBitmap() != null)
					// only non-transparent pixels count as a hit
					if (getdrawBitmap().getPixel(tempx, tempy) != 0)
					{
						touchThis = true;
						return true;
					} else
						touchThis = false;
		}
		return false;
	}

	public boolean touchDown(float touch_x, float touch_y)
	{
		boolean returnboole = false;
		if (touch(touch_x, touch_y))
		{
			returnboole = true;
		} else
			touchThis = false;
		return returnboole;
	}

	public boolean touchUp(float touch_x, float touch_y)
	{
		boolean returnboole = false;
		if (touch(touch_x, touch_y))
		{
			// A release over the button counts as a hit, but the pressed look is still cleared.
			touchThis = false;
			returnboole = true;
		} else
			touchThis = false;
		return returnboole;
	}

	public boolean touchMove(float touch_x, float touch_y)
	{
		boolean returnboole = false;
		if (touch(touch_x, touch_y))
		{
			returnboole = true;
		} else
			touchThis = false;
		return returnboole;
	}

	public void changeLocationForCentre(float x, float y)
	{
		// Uses the stored w and h, so the result agrees with getcentre_x and getcentre_y.
		this.x = x - w / 2;
		this.y = y - h / 2;
	}

	public float get_x()
	{
		return this.x;
	}

	public float get_y()
	{
		return this.y;
	}

	public float getcentre_x()
	{
		return this.x + w / 2;
	}

	public float getcentre_y()
	{
		return this.y + h / 2;
	}
}
