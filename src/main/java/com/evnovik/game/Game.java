/*
 * Sends drawing, per-frame updates and touch input to one of several screens, chosen by the static
 * canvasIndex; the constructor sets it to the menu. Before any dispatch, the constructor starts
 * the background music and builds the sound toggle, the Lg screen, the particle images, the effect
 * system and each screen. Other code reaches the instance through the static object field. On the
 * game screen, touch down, move and up go to the game, its UI and the sound toggle; on the menu
 * they go to the menu and the toggle. creadEffect spawns effects from the shared particle images.
 */
package com.evnovik.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evnovik.util.BaseTopParent;
import com.evnovik.util.BinReader;
import com.evnovik.util.BtnImage;
import com.evnovik.util.ImageUtils;
import com.evnovik.util.Magic_effect;

import st.game11.cn.Lg;
import st.game11.cn.MyView;
import st.game11.cn.Sound;

public class Game {

	// 游戏进行时的画布索引
	public static Game object;
	/**
	 * Selects the active screen; a screen is drawn and updated only when this equals its index
	 * constant.
	 */
	public static int canvasIndex;
	public static final int MenuIndex = 3;
	public static final int LgIndex = 4;
	public static final int ChooseLevel = 5;
	public static final int MyGameIndex = 20;
	public static final int HelpIndex = 6;
	private Magic_effect magic_effect;

	/**
	 * 触摸索引
	 * */
	float x1 = 0.0f, y1 = 0.0f, x2 = 0.0f, y2 = 0.0f, dx = 0.0f, dy = 0.0f;

	/**
	 * 游戏 声音 图片
	 * */
	Sound_ui sound_ui;
	Sound sound;
	Lg lg;
	/**
	 * 游戏 画布
	 * */
		MyGame myGame;
		MainMenu mainMenu;
		MianChossLevel chossLevel;
	 
	/**
	 * 游戏UI
	 * */

	Ui ui;

 
	public Game(Context mContext) {
		object = this;
		sound_ui = new Sound_ui();
		sound = new Sound(mContext);
		// Music starts as soon as the Sound object exists, before any screen is built.
		sound.playMusic(Sound.MusicLevel1);
		lg = new Lg();
		// Fills particleBitmaps, which creadEffect indexes by id, so id must be 0 to 8.
		loading();
		magic_effect = new Magic_effect();
		myGame = new MyGame();
		mainMenu = new MainMenu();
		chossLevel = new MianChossLevel();
		ui = new Ui();
		// Starts on the main menu.
		Game.canvasIndex = MenuIndex;
	}

	public void loading() {

		// All nine particle images are read from the same bin file; the calls differ only in their
		// numeric argument.
		particleBitmaps = new Bitmap[9];
		particleBitmaps[0] = BinReader.getBitmapFromBin(MyView.mySurfaceView,
				"particle.bin", 34804);
		particleBitmaps[1] = BinReader.getBitmapFromBin(MyView.mySurfaceView,
				"particle.bin", 32881);
		particleBitmaps[2] = BinReader.getBitmapFromBin(MyView.mySurfaceView,
				"particle.bin", 30910);
		particleBitmaps[3] = BinReader.getBitmapFromBin(MyView.mySurfaceView,
				"particle.bin", 27341);
		particleBitmaps[4] = BinReader.getBitmapFromBin(MyView.mySurfaceView,
				"particle.bin", 23063);
		particleBitmaps[5] = BinReader.getBitmapFromBin(MyView.mySurfaceView,
				"particle.bin", 17261);
		particleBitmaps[6] = BinReader.getBitmapFromBin(MyView.mySurfaceView,
				"particle.bin", 11112);
		particleBitmaps[7] = BinReader.getBitmapFromBin(MyView.mySurfaceView,
				"particle.bin", 5331);
		particleBitmaps[8] = BinReader.getBitmapFromBin(MyView.mySurfaceView,
				"particle.bin", 0);
		magic_effect = new Magic_effect();
 

	}

	/**
	 * 游戏绘图
	 * */

	public void render(Canvas g, Paint paint) {
		// Fills the screen with white for every screen except Lg; an index that matches no case
		// shows only this fill.
		if (canvasIndex != LgIndex) {
			paint.setColor(Color.WHITE);
			g.drawRect(0, 0, MyView.KF_SW, MyView.KF_SH, paint);
		}
		switch (canvasIndex) {
		case MenuIndex:
			mainMenu.render(g,paint);
			break;
		case LgIndex:
			lg.render(g, paint);
			break;
		case MyGameIndex:
			// The game is drawn first, then the sound toggle, then the UI on top.
			myGame.render(g, paint);
			sound_ui.render(g, paint);
			ui.render(g, paint);
			break;
		case Game.ChooseLevel:
			chossLevel.render(g, paint);
			break;
		}
 
	}

	public void render_mageic_effect(Canvas g, Paint paint) {

		magic_effect.render(g, paint);
	}

	public void creadEffect(float x, float y, int id, int number, int Type) {
		// id picks the particle image; position, Type and number go on to Magic_effect.create with
		// its flag set to true.
		magic_effect.create(x, y, particleBitmaps[id], Type, true, number);
	}

	public void upDate() {

		// Only the active screen advances; the Lg screen and any other index do nothing.
		switch (canvasIndex) {
		case MenuIndex:
			mainMenu.upDate();
			break;
		case LgIndex:
			break;
		case ChooseLevel:
			chossLevel.upDate();
			break;
		case Game.MyGameIndex:
			myGame.upDate();
			ui.upDate();
			break;
		default:
			break;
		}
	}

	public void touchUp(float x, float y) {
		switch (canvasIndex) {
		case ChooseLevel:
			chossLevel.touchUp(x, y);
			break;
		case MyGameIndex:
			myGame.touchUp(x, y);
			ui.touchUp(x, y);
			sound_ui.touchUp(x, y);
			break;
		case MenuIndex:
			mainMenu.touchUp(x, y);
			sound_ui.touchUp(x, y);
			break;
		 
		}
 
	}

	public void touchDown(float x, float y) {
		switch (canvasIndex) {
		case ChooseLevel:
			chossLevel.touchDown(x, y);
			break;
		case MyGameIndex:
			 
			myGame.touchDown(x, y);
			ui.touchDown(x, y);
			sound_ui.touchDown(x, y);
			break;
		case MenuIndex:
			mainMenu.touchDown(x, y);
			sound_ui.touchDown(x, y);
			break; 
		}
	 
	}

	public void touchMove(float x, float y) {
		switch (canvasIndex) {
		case ChooseLevel:
			chossLevel.touchMove(x, y);
			break;
		case MyGameIndex:
			myGame.touchMove(x, y);
			ui.touchMove(x, y);
			sound_ui.touchMove(x, y);
			break;

		case MenuIndex:
			mainMenu.touchMove(x, y);
			sound_ui.touchMove(x, y);
			break;
		 
		}
	 
	}

	public void touchScroll(float x1, float y1, float x2, float y2,
			float distanceX, float distanceY) {
		// Keeps the latest scroll gesture in fields, then forwards it only to the chooser or the
		// game screen.
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.dx = distanceX;
		this.dy = distanceY;
		switch (canvasIndex) {
		case ChooseLevel:
			chossLevel.touchScroll(x1, y1, x2, y2, distanceX, distanceY);
			break;
		case MyGameIndex:
			myGame.touchScroll(x1, y1, x2, y2, distanceX, distanceY);
			break;

		default:
			break;
		}
	 
	}

	public boolean onSingleTapUp(float x, float y) {
		switch (canvasIndex) {
		case ChooseLevel:
			chossLevel.onSingleTapUp(x, y);
			break;
		case MyGameIndex:
			// A tap on the sound toggle returns true at once, so on the game screen myGame never
			// receives that tap.
			if (sound_ui.onSingleTapUp(x, y))
				return true;
			myGame.onSingleTapUp(x, y);
			break;
		case MenuIndex:
			if (sound_ui.onSingleTapUp(x, y))
				return true;
			break;
		 
		 
		}
		return false;
	}

	/**
	 * 音乐
	 * */
	 
	class Sound_ui extends BaseTopParent {
		/**
		 * Music and sound toggle at fixed (714, 9); imopen images show it on and imcloss images
		 * show it off.
		 */
		BtnImage soundBtnImage;
		Bitmap imopen[];
		Bitmap imcloss[];

		public Sound_ui() {
			// Images must load before the button is built from imopen.
			loading();
			soundBtnImage = new BtnImage(imopen, 714, 9);
		}

		@Override
		public void render(Canvas g, Paint paint) {
			soundBtnImage.render(g, paint);
		}

		@Override
		public void upDate() {

		}

		@Override
		protected void loading() {
			imopen = new Bitmap[2];
			imopen[0] = ImageUtils.getImgFromAssets("game", "btn_4.png");
			imopen[1] = ImageUtils.getImgFromAssets("game", "btn_4.png");
			imcloss = new Bitmap[2];
			imcloss[0] = ImageUtils.getImgFromAssets("game", "btn_5.png");
			imcloss[1] = ImageUtils.getImgFromAssets("game", "btn_5.png");
		}

		@Override
		protected void release() {

		}

		@Override
		protected boolean touchDown(float x, float y) {
			// Forwards the press to the button and always returns false.
			soundBtnImage.touchDown(x, y);
			return false;
		}

		@Override
		protected boolean touchUp(float x, float y) {
			soundBtnImage.touchUp(x, y);
			return false;
		}

		public boolean onSingleTapUp(float x, float y) {
			// A hit flips the global Sound.MusicAddSound state through the Sound helpers, swaps
			// the button images to match, and returns true.
			if (soundBtnImage.touchUp(x, y)) {
				if (Sound.MusicAddSound) {
					Sound.clossMusicAddSound();
					soundBtnImage.changeBackGound(imcloss);
				} else {
					Sound.openMusicAddSound();
					soundBtnImage.changeBackGound(imopen);
				}
				return true;
			}
			return false;
		}

		@Override
		protected boolean touchMove(float x, float y) {
			soundBtnImage.touchMove(x, y);
			return false;
		}
	}

 
	// 粒子
	private Bitmap particleBitmaps[];

}
