/*
 * Runs the main play screen. The constructor loads six background images, builds the map, level,
 * NPC, Wj, bullet and effect managers, and stores itself in the static object field. Each level
 * starts with showGame, which sets the level, builds its map, picks a random background, resets
 * the Ui timer and starts NPC spawning. Each frame, upDate advances the managers in a fixed order,
 * and render draws each layer in turn so that later layers paint over earlier ones. Touch events
 * go to the map, level, NPCs and Wj, and every handler returns false.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.evnovik.util.BaseTopParent;
import com.evnovik.util.ConfigUtil;
import com.evnovik.util.ImageUtils;
import com.evnovik.util.Utils;

import st.game11.cn.MyActivity;

public class MyGame extends BaseTopParent {
	public static MyGame object;
	private Bitmap backGoundBitmap[];
	public int backgoundindex = 0;
	private Map map;
	private Level level;
	public NpcManage npcManage;
	WjManage wjManage;
	WjBulletManger wjBulletManger;
	TxManger txManger;
	public ConfigUtil configUtil;

	public MyGame() {
		object = this;

		// Loads the backgrounds before any manager is built, so backGoundBitmap is filled before
		// the first render.
		loading();
		map = new Map();
		level = new Level();
		npcManage = new NpcManage();

		wjManage = new WjManage();

		wjBulletManger = new WjBulletManger();

		txManger = new TxManger();
		configUtil = new ConfigUtil(MyActivity.mid, "aa");
		configUtil.saveBoolean(true);

	}

	public void showGame(int level) {
		Level.object.level = level;

		map.getMap(level);
		Game.canvasIndex = Game.MyGameIndex;
		getBackGound();
		Ui.ui.resetTime();
		Ui.ui.startTime();
		Ui.ui.initGame(level);

		// Gives the first spawn a StartTime delay and starts the spawn timer.
		NpcManage.object.startGame();
		wjManage.init();

		npcManage.initGame(level);

		Ui.ui.initGame(level);
		// Sets the round counter and NPC id back to 0, so spawning begins again from the first
		// round.
		NpcTimeManger.object.init();
		// Levels 0 to 2 never reach this call; higher levels call MyActivity.mid.shoufei() when
		// configUtil.loadBoolean() returns true.
		if (level > 2) {
			if (configUtil.loadBoolean()) {
				Log.v("XX", "XXXXXXXXXXXXXXXXXXXXX");
				MyActivity.mid.shoufei();
			}
		}
	}

	@Override
	public void render(Canvas g, Paint paint) {
		// The background is drawn first so that everything after it covers it. Before showGame
		// runs, backgoundindex is 0, so bg0 is shown.
		LoopBackGound.render(g, paint, backGoundBitmap[backgoundindex], 0, 0,
				2);
		map.render(g, paint);
		npcManage.render(g, paint);
		wjManage.render(g, paint);
		txManger.render(g, paint);
		wjBulletManger.render(g, paint);
		Ui.ui.render(g, paint);
		level.render(g, paint);

	}

	@Override
	public void upDate() {
		map.upDate();
		level.upDate();
		npcManage.upDate();
		wjManage.upDate();
		wjBulletManger.upDate();
		txManger.upDate();
	}

	public void getBackGound() {
		// The bounds are 0 and 5 for the six images loaded in loading.
		backgoundindex = Utils.getRandom(0, backGoundBitmap.length - 1);
	}

	@Override
	protected void loading() {
		backGoundBitmap = new Bitmap[] {
				ImageUtils.getImgFromAssets("game", "bg0.png"),
				ImageUtils.getImgFromAssets("game", "bg1.png"),
				ImageUtils.getImgFromAssets("game", "bg2.png"),
				ImageUtils.getImgFromAssets("game", "bg3.png"),
				ImageUtils.getImgFromAssets("game", "bg4.png"),
				ImageUtils.getImgFromAssets("game", "bg5.png")


		};
	}

	@Override
	protected void release() {
	}

	@Override
	protected boolean touchDown(float x, float y) {
		map.touchDown(x, y);
		level.touchDown(x, y);
		npcManage.touchDown(x, y);
		wjManage.touchDown(x, y);
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y) {
		map.touchUp(x, y);
		level.touchUp(x, y);
		npcManage.touchUp(x, y);
		wjManage.touchUp(x, y);
		return false;
	}

	@Override
	protected boolean touchMove(float x, float y) {
		map.touchMove(x, y);
		level.touchMove(x, y);
		npcManage.touchMove(x, y);
		wjManage.touchMove(x, y);
		return false;
	}

	/**
	 * Only the map reacts to scrolling.
	 */
	public void touchScroll(float x1, float y1,
			float x2, float y2, float distanceX, float distanceY) {
		map.touchScroll(x1, y1, x2, y2, distanceX, distanceY);
	}

	/**
	 * Single taps go only to the map and to wjManage.
	 */
	public boolean onSingleTapUp(float x, float y) {
		map.onSingleTapUp(x, y);
		wjManage.onSingleTapUp(x, y);
		return false;
	}
}
