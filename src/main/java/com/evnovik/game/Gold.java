/*
 * Keeps the player's gold balance, starting at 400, and draws it at a fixed screen spot as an icon
 * followed by digits; object gives access to the last constructed instance.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.ImageUtils;
import com.evnovik.util.NumberUtil;

class Gold {

	public static Gold object;
	public static final int wjGold[] = new int[] { 20, 30, 60, 45, 70, 100, 160, 150, 200 ,10   };
	public int Gold = 400;
	Bitmap ui;
	Bitmap nuberBitmap;

	public Gold() {

		ui = ImageUtils.getImgFromAssets("ui", "ui01_6.png");
		nuberBitmap = ImageUtils.getImgFromAssets("ui", "font_number.png");
		object = this;
	}

	public void setGold(int gold) {
		this.Gold = gold;
	}

	public int getGold() {
		return Gold;
	}

	public void addGold(int gold) {
		this.Gold += gold;
	}

	// 扣钱，余额不足时返回 false
	public boolean cutGold(int gold) {
		// Needs a balance strictly above the cost: with 400 gold, cutGold(400) would leave 0, so
		// it returns false and charges nothing.
		if (this.Gold - gold > 0) {
			this.Gold -= gold;
			return true;
		} else {
			return false;
		}
	}

	public void render(Canvas g, Paint paint) {
		g.drawBitmap(ui, 565, 16,paint);
		NumberUtil.drawNumber(g, nuberBitmap, this.Gold, 606, 20,
				nuberBitmap.getWidth() / 10, paint);
	}

	public void upDate() {
	 
	}
}
