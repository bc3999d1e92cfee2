/*
 * Draws a stats panel in the screen's top-right corner for one shooter id. The panel is hidden by
 * moving it above the screen, to y = -height, rather than by skipping the draw. showWjAttribute
 * moves it to y = 0, records the id and restarts a five-second timer. render checks the timer
 * first. When the timer has run out, render hides the panel, refills the timer and pauses it.
 * Otherwise it draws the background and three rating icons chosen per id.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.ImageUtils;
import com.evnovik.util.TimerUtil;

import st.game11.cn.MyView;

class Wjattribute {
	public static Wjattribute object;
	Bitmap backgoundBitmap;
	/**
	 * Each icon table holds three images. Index 1 is the same asset in all three tables.
	 */
	Bitmap []ATKBitmap;
	Bitmap []velocityBitmap;
	Bitmap []scopeBitmap;
	int x = 0;
	int y = 0;
	int ATK = 0;
	int Velocity = 0;
	int Scope = 0;
	private long showtime=TimerUtil.MSForSecond(5);
	public TimerUtil timerUtil;

	public Bitmap numberBitmap;


	public Wjattribute() {
		backgoundBitmap=ImageUtils.getImgFromAssets("ui", "ui01_2.png");
		numberBitmap= ImageUtils.getImgFromAssets("ui", "font_number.png");
		
		// The panel is right-aligned so that its right edge meets MyView.KF_SW.
		x=MyView.KF_SW-backgoundBitmap.getWidth();
		// The panel starts hidden, fully above the visible area.
		y=-backgoundBitmap.getHeight();
		ATKBitmap=new Bitmap[]{
				ImageUtils.getImgFromAssets("ui", "ui01_8.png"),
				ImageUtils.getImgFromAssets("ui", "ui01_13.png"),
				ImageUtils.getImgFromAssets("ui", "ui01_7.png"),
		};
		velocityBitmap=new Bitmap[]{
				ImageUtils.getImgFromAssets("ui", "ui01_10.png"),
				ImageUtils.getImgFromAssets("ui", "ui01_13.png"),
				ImageUtils.getImgFromAssets("ui", "ui01_9.png"),
		};
		scopeBitmap=new Bitmap[]{
				ImageUtils.getImgFromAssets("ui", "ui01_12.png"),
				ImageUtils.getImgFromAssets("ui", "ui01_13.png"),
				ImageUtils.getImgFromAssets("ui", "ui01_11.png"),
		};
		// The timer is created but not started. It begins counting only after showWjAttribute.
		timerUtil=new TimerUtil(showtime);
		object=this;
	}
	int showid=0;
	public void showWjAttribute(int id){
		y=0;
		showid=id;
		// The timer is refilled before start, so a second show restarts the full five seconds.
		timerUtil.setSurplusMillis(showtime);
		timerUtil.start();
	}
	
	public void hideWjAttribute(){
		y=-backgoundBitmap.getHeight();
	}

	public void render(Canvas g, Paint paint) {
		
		// On the frame the timer expires, nothing is drawn. Pausing the refilled timer stops it
		// from expiring again until the next show.
		if(timerUtil.getSurplusMillis()<=0){
			hideWjAttribute();	
			timerUtil.setSurplusMillis(showtime);
			timerUtil.pause();
			return;
		}
		g.drawBitmap(backgoundBitmap, x, y, paint);
		// The icons sit 118, 252 and 402 pixels right of the panel's left edge, and 22 pixels
		// down. An id outside 0–8 draws only the background.
		switch (showid) {
			
		case 0:
			
			g.drawBitmap(ATKBitmap[0], x+118, y+22, paint);
			g.drawBitmap(velocityBitmap[2], x+252, y+22, paint);
			g.drawBitmap(scopeBitmap[0], x+402, y+22, paint);
			
			break;
		case 1:
			
			g.drawBitmap(ATKBitmap[0], x+118, y+22, paint);
			g.drawBitmap(velocityBitmap[1], x+252, y+22, paint);
			g.drawBitmap(scopeBitmap[1], x+402, y+22, paint);
			
			break;
		case 2:
			
			g.drawBitmap(ATKBitmap[1], x+118, y+22, paint);
			g.drawBitmap(velocityBitmap[1], x+252, y+22, paint);
			g.drawBitmap(scopeBitmap[1], x+402, y+22, paint);
			
			break;
		case 3:
			
			g.drawBitmap(ATKBitmap[0], x+118, y+22, paint);
			g.drawBitmap(velocityBitmap[0], x+252, y+22, paint);
			g.drawBitmap(scopeBitmap[1], x+402, y+22, paint);
			
			break;
		case 4:
			
			g.drawBitmap(ATKBitmap[2], x+118, y+22, paint);
			g.drawBitmap(velocityBitmap[0], x+252, y+22, paint);
			g.drawBitmap(scopeBitmap[2], x+402, y+22, paint);
			
			break;
		case 5:
			g.drawBitmap(ATKBitmap[2], x+118, y+22, paint);
			g.drawBitmap(velocityBitmap[1], x+252, y+22, paint);
			g.drawBitmap(scopeBitmap[2], x+402, y+22, paint);
			
			break;
		case 6:
			g.drawBitmap(ATKBitmap[2], x+118, y+22, paint);
			g.drawBitmap(velocityBitmap[0], x+252, y+22, paint);
			g.drawBitmap(scopeBitmap[1], x+402, y+22, paint);
			
			break;
		case 7:
			g.drawBitmap(ATKBitmap[2], x+118, y+22, paint);
			g.drawBitmap(velocityBitmap[0], x+252, y+22, paint);
			g.drawBitmap(scopeBitmap[1], x+402, y+22, paint);
			
			break;
		case 8:
			g.drawBitmap(ATKBitmap[2], x+118, y+22, paint);
			g.drawBitmap(velocityBitmap[0], x+252, y+22, paint);
			g.drawBitmap(scopeBitmap[1], x+402, y+22, paint);
			
			break;
			
			
		}

	}
	public void upDate() {
 
	}

}
