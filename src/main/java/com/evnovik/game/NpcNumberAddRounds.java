/*
 * A banner that shows the NPC count and round number for five seconds. showNpcNumber stores both
 * values, starts the timer and moves the banner down to y 0. render hides it again once the timer
 * runs out, then resets and pauses the timer. The banner is still drawn while hidden, just at a
 * negative y.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.ImageUtils;
import com.evnovik.util.NumberUtil;
import com.evnovik.util.TimerUtil;

class NpcNumberAddRounds {
	public static NpcNumberAddRounds object;
	int x = 0;
	int y = 0;
	int show_y = 0;
	Bitmap backgound;
	public Bitmap numberBitmap;
	public int NpcNumber = 0;
	public int RoundsNumber = 0;
	public TimerUtil timerUtil;
	private long showtime = TimerUtil.MSForSecond(5);

	public NpcNumberAddRounds() {
		object = this;
		backgound = ImageUtils.getImgFromAssets("ui", "ui01_3.png");
		numberBitmap = ImageUtils.getImgFromAssets("ui", "font_number.png");
		// Starts hidden, one bitmap height above the top edge.
		y = -backgound.getHeight();
		timerUtil = new TimerUtil(showtime);
	}

	/**
	 * Shows the npc count and round number
	 * 
	 * @param NpcNumber
	 * @param RoundsNumber
	 */
	public void showNpcNumber(int NpcNumber, int RoundsNumber) {
		this.NpcNumber = NpcNumber;
		this.RoundsNumber = RoundsNumber;
		timerUtil.start();
		y = 0;
	}

	public void hideNpcNumber() {
		y = -backgound.getHeight();
	}

	public void upDate() {

	}

	public void render(Canvas g, Paint paint) {
		if (timerUtil.getSurplusMillis() <= 0) {
			hideNpcNumber();
			timerUtil.setSurplusMillis(showtime);
			timerUtil.pause();
		}
		g.drawBitmap(backgound, x, y, paint);

		// Each digit is one tenth of the font bitmap's width, because the bitmap holds ten digit
		// glyphs.
		NumberUtil.drawNumber(g, numberBitmap, NpcNumber, 130, y + 17,
				numberBitmap.getWidth() / 10, paint);

		// Adds one, so round 0 is shown as 1.
		NumberUtil.drawNumber(g, numberBitmap, RoundsNumber + 1, 239, y + 17,
				numberBitmap.getWidth() / 10, paint);

	}
}
