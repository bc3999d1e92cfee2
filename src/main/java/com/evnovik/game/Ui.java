/*
 * Builds the in-game HUD pieces and passes each frame's update, draw and touch calls on to them.
 * upDate runs the health, base, gold and attribute panels. While the base or base_sell panel is
 * open, it also sets the pause flag on NpcManage and WjManage. Drawing and touch handling happen
 * only when Game.canvasIndex is the game screen. Touch-down goes to base and base_sell, but
 * touch-up and touch-move go only to base. Every touch handler returns false.
 */
package com.evnovik.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.BaseTopParent;

public class Ui extends BaseTopParent {

	Base base;
	WjHp wjHp;
	NpcNumberAddRounds  npcNumberAddRounds;
	Wjattribute wjattribute;
	Gold gold;
	Base_sell base_sell;

	public static Ui ui;

	public Ui() {
		// The most recently constructed instance becomes the shared static handle.
		ui = this;
		base = new Base();
		wjHp=new WjHp();
		npcNumberAddRounds=new NpcNumberAddRounds();
		 wjattribute = new Wjattribute();
		gold=new Gold();
		base_sell=new Base_sell();
		loading();
		// 加载
	}

	@Override
	protected void loading() {

	}

	public void resetTime() {

	}

	public void startTime() {

	}

	public void pauseTime() {

	}

	/**
	 * Resets the health counter for the level and closes the base panel.
	 */
	public void initGame(int level) {
		wjHp.initGame(level);
		base.hideWjBase();
	}

	@Override
	protected void release() {

	}

	@Override
	protected void upDate() {
		 wjHp.upDate();
		
		base.upDate();
		gold.upDate();
		 wjattribute.upDate();
		// This only sets the pause flags. Nothing in this class clears them again.
		if (base.wjBase || base_sell.Base_sell) {
			NpcManage.object.pause_time();
			WjManage.object.pause_time();
		}
	}

	@Override
	protected void render(Canvas g, Paint paint) {
		// Only the game screen draws anything. Base and base_sell come last so they paint over the rest
		// of the HUD.
		switch (Game.canvasIndex) {
		case Game.MyGameIndex:
			wjHp.render(g, paint);
			npcNumberAddRounds.render(g, paint);
			gold.render(g, paint);
			 wjattribute.render(g, paint);
				base.render(g, paint);
				base_sell.render(g, paint);
		}
	}

	@Override
	protected boolean touchDown(float x, float y) {
		switch (Game.canvasIndex) {
		case Game.MyGameIndex:
			base.touchDown(x, y);
			base_sell.touchDown(x, y);
			break;
		}
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y) {

		switch (Game.canvasIndex) {
		case Game.MyGameIndex:
			base.touchUp(x, y);
			break;
		}

		return false;
	}

	@Override
	protected boolean touchMove(float x, float y) {
		switch (Game.canvasIndex) {
		case Game.MyGameIndex:
			base.touchMove(x, y);
			break;
		}
		return false;
	}

}
