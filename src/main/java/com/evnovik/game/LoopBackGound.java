/*
 * Scrolls a bitmap left by movespeed on each call, drawing two copies side by side and wrapping
 * once the first copy is fully off-screen.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class LoopBackGound {
	// 循坏背景的类
	public LoopBackGound() {
	}

	/**
	 * Static, so every bitmap drawn through render shares this one scroll offset.
	 */
	static int x1 = 0, y1 = 0;

	public static void render(Canvas g, Paint paint, Bitmap bitmap, int startX,
			int startY, int movespeed) {
		x1 -= movespeed;
		for (int i = 0; i < 2; i++) {
			g.drawBitmap(bitmap, x1 + bitmap.getWidth() * i, y1, paint);
		}

		// 第一张图完全移出屏幕后重新开始
		if (x1 + bitmap.getWidth() <= 0) {
			x1 = 0;
		}

	}
}
