/*
 * Shows the level-selection screen: a background, a ChossLevelDifferentUnity grid built from ten
 * pairs of level bitmaps plus ten pairs of alternate bitmaps, and up and down arrow widgets.
 * Update, touch, scroll and tap events are forwarded only to the chooser, and the arrows are only
 * drawn. A tap that the chooser resolves to a level other than -1 starts that level through
 * MyGame.showGame. MainMenu calls showChossLevel, which resets the arrows and the chooser before
 * switching Game.canvasIndex, so the screen opens in a fresh state each time. The constructor
 * publishes the instance in object.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.BaseTopParent;
import com.evnovik.util.BtnReck;
import com.evnovik.util.ImageUtils;

import st.game11.cn.MyView;

public class MianChossLevel extends BaseTopParent {

	private BtnReck up, down;
	private Bitmap[] upBitmap, downBitmap;
	public static MianChossLevel object;
	/**
	 * unity and unityLock each hold ten rows, and each row is a two-state pair.
	 */
	private Bitmap[][] unity,unityLock;
	private ChossLevelDifferentUnity chossLevel;
	private Bitmap backGoundBitmap;

	public MianChossLevel() {
		object = this;
		loading();
	}

	/**
	 * Buttons and the chooser are reset before Game switches to the level chooser; the arrows are shown
	 * last.
	 */
	public void showChossLevel() {
		up.init();
		down.init();
		chossLevel.showChosslevel();
		Game.canvasIndex = Game.ChooseLevel;
		up.show();
		down.show();
	}

	@Override
	protected void loading() {
		backGoundBitmap = ImageUtils.getImgFromAssets("choselevel", "choselevelbackgound.png");
		// Each row repeats the same bitmap, so both states of an entry look identical.
		unity = new Bitmap[][] {
				{ ImageUtils.getImgFromAssets("choselevel", "level10.png"),
						ImageUtils.getImgFromAssets("choselevel", "level10.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level20.png"),
						ImageUtils.getImgFromAssets("choselevel", "level20.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level31.png"),
						ImageUtils.getImgFromAssets("choselevel", "level31.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level41.png"),
						ImageUtils.getImgFromAssets("choselevel", "level41.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level51.png"),
						ImageUtils.getImgFromAssets("choselevel", "level51.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level61.png"),
						ImageUtils.getImgFromAssets("choselevel", "level61.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level71.png"),
						ImageUtils.getImgFromAssets("choselevel", "level71.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level81.png"),
						ImageUtils.getImgFromAssets("choselevel", "level81.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level91.png"),
						ImageUtils.getImgFromAssets("choselevel", "level91.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level101.png"),
						ImageUtils.getImgFromAssets("choselevel", "level101.png") } };
		unityLock=new Bitmap[][]{
				{ImageUtils.getImgFromAssets("choselevel", "level11.png"),
				ImageUtils.getImgFromAssets("choselevel", "level11.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level21.png"),
						ImageUtils.getImgFromAssets("choselevel", "level21.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level30.png"),
						ImageUtils.getImgFromAssets("choselevel", "level30.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level40.png"),
						ImageUtils.getImgFromAssets("choselevel", "level40.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level50.png"),
						ImageUtils.getImgFromAssets("choselevel", "level50.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level60.png"),
						ImageUtils.getImgFromAssets("choselevel", "level60.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level70.png"),
						ImageUtils.getImgFromAssets("choselevel", "level70.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level80.png"),
						ImageUtils.getImgFromAssets("choselevel", "level80.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level90.png"),
						ImageUtils.getImgFromAssets("choselevel", "level90.png") },
				{ ImageUtils.getImgFromAssets("choselevel", "level100.png"),
						ImageUtils.getImgFromAssets("choselevel", "level100.png") }};
		// unity is passed twice alongside unityLock; the chooser receives the first argument as
		// null.
		chossLevel = new ChossLevelDifferentUnity(null, unity,
				unity,unityLock, 3, 1,10);
		chossLevel.setPadding(200f, 0f, 20f, 20f);
		upBitmap = new Bitmap[] {
				ImageUtils.getImgFromAssets("choselevel", "up.png"),
				ImageUtils.getImgFromAssets("choselevel", "up.png") };
		downBitmap = new Bitmap[] {
				ImageUtils.getImgFromAssets("choselevel", "down.png"),
				ImageUtils.getImgFromAssets("choselevel", "down.png") };
		// down's position is computed from the screen half-height and from upBitmap's height, not
		// downBitmap's.
		up = new BtnReck(upBitmap, 0f, 0f, 0f, -upBitmap[0].getHeight() / 2);
		down = new BtnReck(downBitmap, 0, MyView.KF_SH / 2, 0, MyView.KF_SH / 2
				+ upBitmap[0].getHeight() / 2);
	}

	@Override
	protected void release() {

	}

	@Override
	protected void upDate() {
		// Only the chooser is updated each frame; the arrows have no per-frame update here.
		chossLevel.upDate();

	}

	@Override
	protected void render(Canvas g, Paint paint) {
		// Draw order puts the background first, then the grid, with the arrows on top.
		g.drawBitmap(backGoundBitmap, 0, 0, paint);
		chossLevel.render(g, paint);
		up.render(g, paint);
		down.render(g, paint);
	}

	@Override
	protected boolean touchDown(float x, float y) {
		// Touch events go only to the chooser; the arrows receive no input in this class.
		chossLevel.touchDown(x, y);
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y) {
		chossLevel.touchUp(x, y);
		return false;
	}

	@Override
	protected boolean touchMove(float x, float y) {
		chossLevel.touchMove(x, y);
		return false;
	}

	public void onSingleTapUp(float x, float y) {
		// -1 from the chooser means the tap hit no level, and nothing starts.
		int level = chossLevel.onSingleTapUp(x, y);
		if (level != -1)
			MyGame.object.showGame(level);

	}

	public void touchScroll(float x1, float y1, float x2, float y2,
			float distanceX, float distanceY) {
		// All six scroll values are passed through unchanged.
		chossLevel.touchScroll( x1,  y1,  x2,  y2,  distanceX,  distanceY);
	}
}
