package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.Animation;
import com.evnovik.util.BaseTopParent;
import com.evnovik.util.ImageUtils;

import java.util.ArrayList;

/**
 * Effect manager
 */
public class TxManger extends BaseTopParent {
	/**
	 * Holds active effects. Each effect is responsible for removing itself.
	 */
	public static TxManger object;
	ArrayList<TxUnity> txlist;
	Bitmap[] npctx;

	public TxManger() {
		loading();
		object = this;
		txlist = new ArrayList<TxUnity>();
	}

	@Override
	protected void loading() {
		npctx = new Bitmap[] { ImageUtils.getImgFromAssets("tx", "npctx1.png"),
				ImageUtils.getImgFromAssets("tx", "npctx2.png"), };

	}

	/**
	 * Creates the npc death effect
	 * 
	 * @param x
	 * @param y
	 */
	public void creatNpctx(int x, int y) {
		Animation animation = new Animation(npctx[0], false, 0, 0, 2, null, 1, 4);
		// Shifting by half the animation size centres the effect on (x, y).
		TxUnity tx = new NpcDieTx(animation, x - animation.width / 2, y - animation.hight / 2);
		txlist.add(tx);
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

	@Override
	protected void release() {

	}

	@Override
	protected void upDate() {
		for (int i = 0; i < txlist.size(); i++) {
			txlist.get(i).upDate();
		}
	}

	@Override
	protected void render(Canvas g, Paint paint) {
		// A copy, so an effect that removes itself in render does not make the next one skip
		// this frame.
		for (TxUnity tx : new ArrayList<TxUnity>(txlist)) {
			tx.render(g, paint);
		}
	}

}
