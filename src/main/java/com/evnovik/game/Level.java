/*
 * Shows the end-of-level overlay. show_win pauses the Ui timer and sets win, while show_lost only
 * sets lost. render then draws whichever flag is set: a centred background, two buttons, and
 * NpcManage.object.dieoutNumber drawn from a digit strip. A touch-up on a button either advances
 * and saves the level, restarts the same level through MyGame, or returns to the main menu, and
 * clears the flag. The constructor publishes the instance in object and calls loading, so every
 * bitmap exists before any render.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.BaseTopParent;
import com.evnovik.util.BtnImage;
import com.evnovik.util.ImageUtils;
import com.evnovik.util.NumberUtil;

import st.game11.cn.MyView;

//关卡胜利与失败
public class Level extends BaseTopParent {

//	胜利,返回，开始下一关
//	失败，返回，重新游戏

	private BtnImage passBtnImage, menuImage, initImage;
	private Bitmap[] passBitmap, menu, init;
	private Bitmap passBackGound, lostBackGound;
	private Bitmap numberBitmap;
	/**
	 * Set by the constructor; other classes reach the single overlay through it.
	 */
	public static Level object;
	/**
	 * Starts at 1. passlevel and resetLevel pass this number to MyGame.showGame.
	 */
	int level = 1;
	/**
	 * render checks the two flags independently, so if both were true both overlays would draw,
	 * the lost one over the win one.
	 */
	public boolean lost = false, win = false;

	public Level() {
		object = this;
		loading();

	}

	public void passlevel() {
		// Incremented before saving, so the saved value is the next level: finishing level 3 saves
		// 4 and shows level 4.
		level++;
		ChossLevelDifferentUnity.object.save(level);// 保存已经打过的关卡
		MyGame.object.showGame(level);
	}

	public void resetLevel() {
		MyGame.object.showGame(level);
	}

	public void show_win() {
		// Only the win path pauses the Ui timer; show_lost leaves it running.
		Ui.ui.pauseTime();
		win = true;
	}

	public void show_lost() {
		lost = true;
	}

	public void render_win(Canvas g, Paint paint) {
		g.drawBitmap(passBackGound, MyView.KF_SW / 2 - passBackGound.getWidth()
				/ 2, MyView.KF_SH / 2 - passBackGound.getHeight() / 2, paint);
		passBtnImage.render(g, paint);
		menuImage.render(g, paint);
		// The strip's width divided by 10 is passed as the width of one digit, and the number is
		// drawn at the fixed point 356,268.
		NumberUtil.drawNumber(g, numberBitmap,
				NpcManage.object.dieoutNumber, 356, 268,
				numberBitmap.getWidth() / 10, paint);

	}

	public void render_lost(Canvas g, Paint paint) {
		g.drawBitmap(lostBackGound, MyView.KF_SW / 2 - lostBackGound.getWidth()
				/ 2, MyView.KF_SH / 2 - lostBackGound.getHeight() / 2, paint);
		initImage.render(g, paint);
		menuImage.render(g, paint);
		NumberUtil.drawNumber(g, numberBitmap,
				NpcManage.object.dieoutNumber, 356, 268,
				numberBitmap.getWidth() / 10, paint);
	}

	@Override
	protected void loading() {
		passBackGound = ImageUtils.getImgFromAssets("level", "win_0.png");
		lostBackGound = ImageUtils.getImgFromAssets("level", "lose_0.png");

		passBitmap = new Bitmap[] {
				ImageUtils.getImgFromAssets("level", "passlevel1.png"),
				ImageUtils.getImgFromAssets("level", "passlevel2.png") };
		// The pass and init buttons share position 443,322; render_win draws pass and render_lost
		// draws init, so they never appear together.
		passBtnImage = new BtnImage(passBitmap, 443, 322);
		init = new Bitmap[] {
				ImageUtils.getImgFromAssets("level", "init1.png"),
				ImageUtils.getImgFromAssets("level", "init2.png") };
		initImage = new BtnImage(init, 443, 322);

		menu = new Bitmap[] {
				ImageUtils.getImgFromAssets("level", "menu1.png"),
				ImageUtils.getImgFromAssets("level", "menu2.png") };
		menuImage = new BtnImage(menu, 228, 322);

		numberBitmap = ImageUtils.getImgFromAssets("level", "font_0.png");
	}

	@Override
	protected void release() {

	}

	@Override
	protected void upDate() {

	}

	@Override
	protected void render(Canvas g, Paint paint) {
		if (win) {
			render_win(g, paint);
		}
		if (lost) {
			render_lost(g, paint);
		}

	}

	@Override
	protected boolean touchDown(float x, float y) {
		if (win) {
			passBtnImage.touchDown(x, y);
			menuImage.touchDown(x, y);
			initImage.touchDown(x, y);
		}
		if (lost) {
			menuImage.touchDown(x, y);
			initImage.touchDown(x, y);	
		}
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y) {
		if (win) {
			if (passBtnImage.touchUp(x, y)) {
				passlevel();
				// Clearing win after the action stops render from drawing this overlay on later
				// frames.
				win = false;
			}
			if (menuImage.touchUp(x, y)) {
				MainMenu.object.showMenu();
				win = false;
			}

		}
		if (lost) {
			if (menuImage.touchUp(x, y)) {
				MainMenu.object.showMenu();
				lost = false;
			}
			if (initImage.touchUp(x, y)) {
				resetLevel();
				lost = false;
			}
		}
		// Returns false whether or not a button was hit.
		return false;
	}

	@Override
	protected boolean touchMove(float x, float y) {
		if (win) {
			menuImage.touchMove(x, y);
			initImage.touchMove(x, y);
		}
		if (lost) {
			menuImage.touchMove(x, y);
			initImage.touchMove(x, y);
		}
		return false;
	}

}
