/*
 * Holds the player's health as a static counter shared by all code. It resets to MaxWjhp, which is
 * 20, on initGame. The health bar is drawn as a frame image plus a strip scaled by WJhp out of
 * MaxWjhp. The loss check happens during drawing, not during update.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.BaseTopParent;
import com.evnovik.util.HpStrip;
import com.evnovik.util.ImageUtils;

class WjHp  extends BaseTopParent {

	public final static int  MaxWjhp=20;
	/**
	 * Static, so other classes change it directly without an instance.
	 */
	public static int WJhp = MaxWjhp;
	Bitmap imhp;
	Bitmap imhpbase;
	int basex = 0;
	int basey = 0;
	int hpx = 41;
	int hpy = 8;

	public void initGame(int level) {
		WJhp = MaxWjhp;

	}

	public WjHp() {

		loading();
	}

	@Override
	protected void loading() {
		imhpbase = ImageUtils.getImgFromAssets("ui", "wjhp0.png");
		imhp = ImageUtils.getImgFromAssets("ui", "wjhp1.png");
	}

	@Override
	protected void release() {

	}


	@Override
	protected void upDate() {
	}

	@Override
	protected void render(Canvas g, Paint paint) {
		// The bar is placed 64 pixels below the NpcNumberAddRounds panel, and its position is
		// recomputed every frame.
		basey = NpcNumberAddRounds.object.y + 64;
		// This runs on every drawn frame while health is zero or below.
		if (WJhp <= 0) {
			Level.object.show_lost();
		}
		g.drawBitmap(imhpbase, basex, basey, paint);
		// The strip sits 41 pixels right and 8 pixels down from the frame's corner.
		HpStrip.render(g, paint, null, imhp, hpx + basex, hpy + basey, WJhp, MaxWjhp);

	}

	@Override
	protected boolean touchDown(float x, float y) {
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y) {
		return false;
	}

	@Override
	protected boolean touchMove(float x, float y) {
		return false;
	}

}
