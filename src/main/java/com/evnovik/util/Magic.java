/*
 * Represents one particle, with its position, velocity, acceleration, a spin angle and a scale.
 * draw renders the particle, advances one frame and sets del once it has shrunk to nothing or left
 * the design screen bounds MyView.KF_SW by KF_SH, which is how Magic_effect knows to drop it. Kind
 * 0 moves at a fixed velocity because its acceleration stays zero. Kind 1 starts sideways with an
 * opposing pull and gets pulled downward harder every frame.
 */
package com.evnovik.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import st.game11.cn.MyView;

/**粒子特效*/
class Magic {
	public float effect_x, effect_y;
	public boolean effect_small;
	public Bitmap effect_img;
	public int effect_index, effect_fream;
	public boolean del;
	public float effect_mx, effect_my, effect_tx, effect_ty, size;
	int r = 0;
	public Magic(float x, float y, Bitmap img, int index,boolean small) {
		// An index other than 0 or 1 leaves every field at its default, including a null image,
		// which makes draw throw.
		switch (index) {
		case 0:
			effect_index = index;
			effect_small=small;
			effect_x = x;
			effect_y = y;
			effect_img = img;
			r = Utils.getRandom(360);
			effect_mx = Utils.getRandom(5);
			effect_my = Utils.getRandom(10);
			size = 1+(Utils.getRandom(5) / 10f);
			break;

		case 1://动态的
			effect_index = index;
			effect_small=small;
			effect_x = x;
			effect_y = y;
			effect_img = img;
			 r = Utils.getRandom(360);
			 effect_my = Utils.getRandom(15);
			 size = 1+(Utils.getRandom(5) / 10f);
			// The sideways acceleration always points against the starting speed, so the
			// horizontal motion slows down.
			if (Utils.getRandom(2) == 0) {// 两个方向
				effect_mx = -Utils.getRandom(20);
				effect_tx = Utils.getRandom(5);
			} else {
				effect_mx = Utils.getRandom(20);
				effect_tx = -Utils.getRandom(5);
			}
			effect_ty = -Utils.getRandom(10);
			break;
		}
	}

	public void draw(Canvas canvas, Paint paint) {
		// r grows by 20 each frame, and r % 360 keeps the angle passed to drawImage below a full
		// turn.
		drawImage(canvas, effect_img,effect_x,effect_y,effect_img.getWidth()*size,effect_img.getHeight()*size,r%360, paint);
		effect_fream++;
		// Starting sizes are 1 plus the random tenths, so a shrinking particle is removed after
		// roughly ten frames or more.
		if (effect_small)
			size-=0.1f;
		r+=20;
		move();
		if (size <= 0 || effect_x < 0 || effect_y < 0|| effect_x >= MyView.KF_SW || effect_y >= MyView.KF_SH) {
			del = true;
		}
		
	}
	public void move() {
		switch (effect_index) {
		case 0://无重力
			effect_x += effect_mx;
			effect_y += effect_my;
			effect_mx+=effect_tx;
			effect_my+=effect_ty;
			break;

		case 1:// 重力
			// Kind 1 updates velocity before position, and ty grows by 5 each frame, so an initial
			// upward pull turns into falling. tx steps by 1 toward zero.
			effect_mx+=effect_tx;
			effect_my += effect_ty;
			effect_x += effect_mx;
			effect_y += effect_my;
			effect_ty += 5;
			if(effect_tx>0)effect_tx-=1;
			else effect_tx+=1;

			break;
		}
	}

	/**
	 * Shared by every particle and reset after each use, so calls to drawImage must not
	 * interleave.
	 */
	static Matrix matrix = new Matrix();
	/**缩放 角度  图片*/
	public static void drawImage(Canvas c,Bitmap img,float x,float y,float mx,float my,int r,Paint paint){
		float kx = img.getWidth()/2;
		float ky = img.getHeight()/2;
		matrix.postScale(mx/img.getWidth(), my/img.getHeight());
		matrix.postRotate(r);
		// preTranslate applies first, so the image centre is moved to the origin, then scaled,
		// rotated, and finally placed at (x, y).
		matrix.preTranslate(-kx, -ky);
		matrix.postTranslate(x, y);
		c.drawBitmap(img, matrix, paint);
		matrix.reset();
	}

}
