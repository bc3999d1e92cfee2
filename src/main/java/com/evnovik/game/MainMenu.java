/*
 * Draws the title screen and handles its input as a small state machine keyed by the static
 * canvasIndex. The states are the main page with three buttons, a help page, an about page and a
 * set page. On the main page, start hands control to MianChossLevel, help calls
 * MyActivity.mid.help.showHelp and switches to the help page, and about switches to the about
 * page. Any touch-up on the about page returns to the main page. While the main page is shown,
 * magic effects are drawn through Game.object and new ones spawn at random screen points.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.BaseTopParent;
import com.evnovik.util.BtnImage;
import com.evnovik.util.ImageUtils;
import com.evnovik.util.Utils;

import st.game11.cn.MyActivity;
import st.game11.cn.MyView;

public class MainMenu extends BaseTopParent {

	private BtnImage startBtnImage, aboutBtnImage, helpBtnImage;
	private Bitmap[] startBitmap, aboutBitmap, helpBitmap;
	public static final int mainMenuIndex = 0;// 如果为0，显示主菜单
	public static final int helpIndex = 1;// 如果为1，显示帮助界面
	/**
	 * aboutIndex and setIndex are instance finals, but their constant initializers still make them
	 * legal case labels in the switches below.
	 */
	public final int aboutIndex = 2;// 如果为2，显示关于界面
	public final int setIndex = 3;// 如果为3，显示设置界面
	/**
	 * Static and shared by render and touchUp, so the selected page outlives any one MainMenu
	 * instance.
	 */
	public static int canvasIndex = mainMenuIndex;// 控制菜单的。
	private Bitmap backGoundBitmap,help,about,set;// 背景

	public static MainMenu object;

	public MainMenu() {
		object = this;
		loading();
	}

	public void showMenu() {
		// Only Game.canvasIndex changes here; MainMenu.canvasIndex keeps its value, so the menu
		// reopens on whichever page was last selected.
		Game.canvasIndex = Game.MenuIndex;
	}

	@Override
	protected void loading() {
		backGoundBitmap = ImageUtils.getImgFromAssets("menu", "cover_bg.png");
		startBitmap = new Bitmap[] {
				ImageUtils.getImgFromAssets("menu", "cover_start.png"),
				ImageUtils.getImgFromAssets("menu", "cover_start1.png") };

		helpBitmap = new Bitmap[] {
				ImageUtils.getImgFromAssets("menu", "cover_help.png"),
				ImageUtils.getImgFromAssets("menu", "cover_help1.png") };
		aboutBitmap = new Bitmap[] {
				ImageUtils.getImgFromAssets("menu", "cover_about.png"),
				ImageUtils.getImgFromAssets("menu", "cover_about1.png") };
		// The three buttons are stacked at x=305, at y=152, 243 and 331.
		startBtnImage = new BtnImage(startBitmap, 305, 152);
		helpBtnImage = new BtnImage(helpBitmap, 305, 243);
		aboutBtnImage = new BtnImage(aboutBitmap, 305, 331);
		help=ImageUtils.getImgFromAssets("menu", "help.png");
		about=ImageUtils.getImgFromAssets("menu", "about_suotuo.png");
	}

	@Override
	protected void release() {
	}

	@Override
	protected void upDate() {

	}

	@Override
	protected void render(Canvas g, Paint paint) {
		switch (canvasIndex) {
		case mainMenuIndex:
			g.drawBitmap(backGoundBitmap, 0, 0, paint);
			Game.object.render_mageic_effect(g, paint);
			startBtnImage.render(g, paint);
			helpBtnImage.render(g, paint);
			aboutBtnImage.render(g, paint);
			// An effect is created only when the random draw lands on 5, so new effects appear on
			// a small fraction of frames.
			if (Utils.getRandom(0, 15) == 5) {
				Game.object.creadEffect(Utils.getRandom(0, MyView.KF_SW),
						Utils.getRandom(0, MyView.KF_SH), 8, 1, 0);
			}
			// The sound control is drawn on the main and about pages, but not on the help or set
			// pages.
			Game.object.sound_ui.render(g, paint);
			break;
		case helpIndex:
			g.drawBitmap(backGoundBitmap, 0, 0, paint);
			g.drawBitmap(help, (MyView.KF_SW/2 - help.getWidth() / 2), 0, paint);
			// The help page's content beyond the image is drawn by MyActivity.mid.help.
			MyActivity.mid.help.render(g, paint);
			break;
		case aboutIndex:
			g.drawBitmap(backGoundBitmap, 0, 0, paint);
			g.drawBitmap(about, (MyView.KF_SW/2 - about.getWidth() / 2), 0, paint);
			Game.object.sound_ui.render(g, paint);
			break;
		case setIndex:
			g.drawBitmap(backGoundBitmap, 0, 0, paint);
			g.drawBitmap(set, (MyView.KF_SW/2 - set.getWidth() / 2), 0, paint);
			break;
		default:
			break;
		}
	}

	@Override
	protected boolean touchDown(float x, float y) {
		// Press and move events go to all three buttons whatever page is showing; only touchUp
		// checks canvasIndex.
		startBtnImage.touchDown(x, y);
		aboutBtnImage.touchDown(x, y);
		helpBtnImage.touchDown(x, y);

		return false;
	}

	@Override
	protected boolean touchUp(float x, float y) {
		switch (canvasIndex) {
		case mainMenuIndex:
			if (startBtnImage.touchUp(x, y)) {
				MianChossLevel.object.showChossLevel();
			}
			if (aboutBtnImage.touchUp(x, y)) {// 关于点击
				canvasIndex = aboutIndex;
			}
			if (helpBtnImage.touchUp(x, y)) {// 帮助
				MyActivity.mid.help.showHelp();
				canvasIndex = helpIndex;
			}
			break;
		case helpIndex:
			// A touch-up on the help page changes nothing in this class.
			break;
		case aboutIndex:
			// Any release on the about page returns to the main page, wherever the finger lifted.
			canvasIndex = mainMenuIndex;
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	protected boolean touchMove(float x, float y) {
		startBtnImage.touchMove(x, y);
		aboutBtnImage.touchMove(x, y);
		helpBtnImage.touchMove(x, y);
		return false;
	}

}
