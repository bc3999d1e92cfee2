/*
 * Plays a sequence of bitmap frames. A constructor either cuts a sprite sheet into cells or takes
 * a ready frame array. upData moves mPlayFrameIndex forward once enough milliseconds have passed,
 * or once per call when no interval array is set, and the draw methods paint the current frame.
 * Playback stops at index mFrameCount, one less than the number of frames, unless looping sends it
 * back to the index saved by setPlayFrameIndex. IntervalTime and offset are read with the same
 * frame index, so each needs one entry per frame.
 */
package com.evnovik.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Animation
{
	private long mLastPlayTime = 0;
	/**
	 * Index of the frame being shown; it also indexes IntervalTime and offset.
	 */
	private int mPlayFrameIndex = 0;
	/**
	 * Index that looping returns to; only setPlayFrameIndex changes it, so it is 0 unless that
	 * method was called.
	 */
	private int mCopyPlayFrameIndex = 0;
	/**
	 * Holds the last frame index, not the number of frames: upData stops or loops when
	 * mPlayFrameIndex reaches it.
	 */
	private int mFrameCount = 0;
	private Bitmap[] mframeBitmap = null;
	private int[] IntervalTime;
	private int[][] offset;
	private boolean mIsLoop = false;
	/**
	 * Once this is true nothing in this class clears it, so a non-looping animation stays on its
	 * last frame and upData does nothing more.
	 */
	private boolean mIsend = false;
	public boolean Player = true;
	public float x, y;
	public boolean rotate180=false;
	/**
	 * Set to the cell size by the sprite-sheet constructor, then overwritten with the current
	 * frame's size by draw_center.
	 */
	public int hight=0,width=0;

	public Animation(Bitmap frameBitmap, boolean isloop, float x, float y, int IntervalTime, int[][] offset,
			int rowNub, int colNub)
	{
		if (frameBitmap != null)
		{
			Bitmap[] frame = new Bitmap[rowNub * colNub];
			Bitmap[][] temp1 = new Bitmap[rowNub][colNub];
			// Integer division drops leftover pixels at the right or bottom edge of the sheet.
			int imwight = frameBitmap.getWidth() / colNub;
			int imhight = frameBitmap.getHeight() / rowNub;
			hight=imhight;
			width=imwight;

			for (int i = 0; i < rowNub; i++)
				for (int j = 0; j < colNub; j++)
				{
					temp1[i][j] = Bitmap.createBitmap(frameBitmap, j * imwight, i * imhight, imwight, imhight);
				}

			// Cells are flattened row by row: with colNub 4, frame 5 comes from temp1[1][1], the
			// second cell of the second row.
			for (int i = 0; i < frame.length; i++)
				frame[i] = temp1[i / colNub][i % colNub];

			// The interval array gets one entry a frame, so upData can read it even for a single
			// frame, where mFrameCount is 0.
			mFrameCount = frame.length - 1;
			mframeBitmap = frame;
			mIsLoop = isloop;
			this.x = x;
			this.y = y;
			int[] temp = new int[mFrameCount + 1];
			for (int i = 0; i < temp.length; i++)
			{
				temp[i] = IntervalTime;
			}
			this.IntervalTime = temp;
			this.offset = offset;
		}
	}

	public Animation(Bitmap[] frameBitmap, boolean isloop, float x, float y, int IntervalTime, int[][] offset)
	{
		mFrameCount = frameBitmap.length - 1;
		mframeBitmap = frameBitmap;
		mIsLoop = isloop;
		this.x = x;
		this.y = y;
		// Every frame gets the same delay, copied into an array with one entry per frame.
		int[] temp = new int[mFrameCount + 1];
		for (int i = 0; i < temp.length; i++)
		{
			temp[i] = IntervalTime;
		}
		this.IntervalTime = temp;
		this.offset = offset;
	}

	public Animation(Bitmap[] frameBitmap, boolean isloop, float x, float y, int[] IntervalTime, int[][] offset)
	{
		mFrameCount = frameBitmap.length - 1;
		mframeBitmap = frameBitmap;
		mIsLoop = isloop;
		this.x = x;
		this.y = y;
		// The array is kept as given; a null array makes upData advance one frame per call.
		this.IntervalTime = IntervalTime;
		this.offset = offset;
	}

	public void upDate_location(float mapx, float mapy)
	{
		this.x = mapx;
		this.y = mapy;
	}

	public void upData()
	{
		// When Player is false the index stays where it is.
		if (Player)
		{
			if (IntervalTime == null)
			{
				if (!mIsend)
				{
					// With no interval times the animation moves one frame on every call, so its
					// speed follows how often upData runs.
					mPlayFrameIndex++;
					if (mPlayFrameIndex >= mFrameCount)
					{
						mIsend = true;
						if (mIsLoop)
						{
							mIsend = false;
							mPlayFrameIndex = mCopyPlayFrameIndex;
						}
					}
				}
			} else
			{
				if (!mIsend)
				{
					long time = System.currentTimeMillis();
					// mLastPlayTime starts at 0, so the first call always advances. After that,
					// with a 100 ms interval, the frame changes on the first call more than 100 ms
					// after the previous change, and never by more than one frame per call.
					if (time - mLastPlayTime > IntervalTime[mPlayFrameIndex])
					{
						mPlayFrameIndex++;
						mLastPlayTime = time;
						// With 4 frames mFrameCount is 3: reaching index 3 ends playback there,
						// or, when looping, resets the index to the saved start in this same call.
						if (mPlayFrameIndex >= mFrameCount)
						{
							mIsend = true;
							if (mIsLoop)
							{
								mIsend = false;
								mPlayFrameIndex = mCopyPlayFrameIndex;
							}
						}
					}
				}
			}
		}
	}

	public boolean GetIsEnd()
	{
		return mIsend;
	}

	public void draw(Canvas Canvas1, Paint paint)
	{
		if (Player)
		{
			// rotate180 chooses the left-to-right mirrored drawing done by paintFImage. When
			// offset is present, that frame's own pair is subtracted from the position.
			if (!rotate180)
				if (offset == null)
					Canvas1.drawBitmap(mframeBitmap[mPlayFrameIndex], x, y, paint);
				else
					Canvas1.drawBitmap(mframeBitmap[mPlayFrameIndex], x - offset[mPlayFrameIndex][0], y
							- offset[mPlayFrameIndex][1], paint);
			else
			{
				if (offset == null)
					paintFImage(Canvas1, mframeBitmap[mPlayFrameIndex], x, y, paint);
				else
				{
					paintFImage(Canvas1, mframeBitmap[mPlayFrameIndex], x - offset[mPlayFrameIndex][0], y
							- offset[mPlayFrameIndex][1], paint);
				}
			}
		}
	}

	/**
	 * The matrix places the bitmap between x and x plus its width, flipped left to right: with
	 * width 50 and x 10, source column 0 lands at 60 and column 50 at 10.
	 */
	public static void paintFImage(Canvas g, Bitmap im, float x, float y, Paint paint)
	{
		Matrix m = new Matrix();
		m.postTranslate(-im.getWidth(), 0);
		m.postScale(-1, 1);
		m.postTranslate(x, y);
		g.drawBitmap(im, m, paint);
	}

	/**
	 * Returns the frame that upData last selected.
	 */
	public Bitmap getImg()
	{
		return mframeBitmap[mPlayFrameIndex];
	}

	/**
	 * Works like the other draw but at the given integer position; the x and y fields are neither
	 * read nor changed.
	 */
	public void draw(Canvas Canvas1, Paint paint, int x, int y)
	{
		if (Player)
		{
			if (!rotate180)
				if (offset == null)
					Canvas1.drawBitmap(mframeBitmap[mPlayFrameIndex], x, y, paint);
				else
					Canvas1.drawBitmap(mframeBitmap[mPlayFrameIndex], x - offset[mPlayFrameIndex][0], y
							- offset[mPlayFrameIndex][1], paint);
			else
			{
				if (offset == null)
					paintFImage(Canvas1, mframeBitmap[mPlayFrameIndex], x, y, paint);
				else
				{
					paintFImage(Canvas1, mframeBitmap[mPlayFrameIndex], x - offset[mPlayFrameIndex][0], y
							- offset[mPlayFrameIndex][1], paint);
				}
			}
		}
	}

	/**
	 * Centres the frame on the point using integer half sizes, then applies any offset or
	 * mirroring.
	 */
	public void draw_center(Canvas Canvas1, Paint paint, float x, float y)
	{
		if (Player)
		{
			if (!rotate180)
				if (offset == null)
					Canvas1.drawBitmap(mframeBitmap[mPlayFrameIndex], x - mframeBitmap[mPlayFrameIndex].getWidth() / 2, y
							- mframeBitmap[mPlayFrameIndex].getHeight() / 2, paint);
				else
					Canvas1.drawBitmap(mframeBitmap[mPlayFrameIndex], x - offset[mPlayFrameIndex][0]
							- mframeBitmap[mPlayFrameIndex].getWidth() / 2, y - offset[mPlayFrameIndex][1]
							- mframeBitmap[mPlayFrameIndex].getHeight() / 2, paint);
			else
			{
				if (offset == null)
					paintFImage(Canvas1, mframeBitmap[mPlayFrameIndex], x - mframeBitmap[mPlayFrameIndex].getWidth() / 2,
							y - mframeBitmap[mPlayFrameIndex].getHeight() / 2, paint);
				else
				{
					paintFImage(Canvas1, mframeBitmap[mPlayFrameIndex], x - offset[mPlayFrameIndex][0]
							- mframeBitmap[mPlayFrameIndex].getWidth() / 2, y - offset[mPlayFrameIndex][1]
							- mframeBitmap[mPlayFrameIndex].getHeight() / 2, paint);
				}
			}
			// Stores the drawn frame's size in the public fields, replacing the sheet cell size.
			width = mframeBitmap[mPlayFrameIndex].getWidth();
			hight = mframeBitmap[mPlayFrameIndex].getHeight();
		}
	}

	/**
	 * The value also becomes the restart point for looping.
	 */
	public void setPlayFrameIndex(int FrameIndex)
	{
		mPlayFrameIndex = FrameIndex;
		mCopyPlayFrameIndex = FrameIndex;
	}

	/**
	 * Moves the index at which upData stops or loops. It must stay below the length of the frame
	 * and interval arrays, which are read with the same index.
	 */
	public void setFrameCount(int mFrameCount)
	{
		this.mFrameCount = mFrameCount;
	}

	/**
	 * Changing this after playback has ended does not restart it, because mIsend stays set.
	 */
	public void setLoop(boolean mIsLoop)
	{
		this.mIsLoop = mIsLoop;
	}
}
