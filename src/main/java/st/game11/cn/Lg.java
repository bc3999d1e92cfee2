/*
 * Draws a splash image, fading it out once a 3-second timer expires. At an alpha below 200 it
 * triggers game loading once. Below zero it frees the image and opens the main menu.
 */
package st.game11.cn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.game.Game;
import com.evnovik.game.MainMenu;
import com.evnovik.util.BinReader;
import com.evnovik.util.TimerUtil;

public class Lg {
	
	private Bitmap lg;
	TimerUtil timerUtil;
	int alpha=255;
	boolean loading = true;
	public Lg() {
		loading();
	}
	
	public void loading() {
		if (MyActivity.Landscape) {
			lg = BinReader.getBitmapFromBin(MyView.mySurfaceView, "lg.bin",34856);
		}
		else {
			lg = BinReader.getBitmapFromBin(MyView.mySurfaceView, "lg.bin",0);
		}
		timerUtil = new TimerUtil(3000);
		// The constructor leaves the timer paused, so this starts the 3-second countdown.
		timerUtil.start();
	}
	
	public void release() {
		lg = null;
	}
	
	
	public void render(Canvas g, Paint paint) {
		if(timerUtil.getSurplusMillis() <= 0)
		{
			// Alpha drops 20 per frame: 255, 235, 215, then 195 triggers loading. The thirteenth
			// frame reaches -5 and ends the splash.
			alpha -= 20;
			 
		}
		if (loading&&alpha<200) {
			Game.object.loading();
			loading=false;
		}
		
		
		// Once alpha falls below zero the menu is shown and the released image is no longer drawn.
		if(alpha<0&&!loading)
		{
			release();
			MainMenu.object.showMenu();
			return;
		}
		
		paint.setAlpha(alpha);
		g.drawBitmap(lg, 0, 0, paint);
	}
}
