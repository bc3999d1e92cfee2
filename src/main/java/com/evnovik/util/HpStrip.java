/*
 * Draws a health bar: an optional background bitmap, then the fill bitmap clipped to a width in
 * proportion to hp over maxhp.
 */
package com.evnovik.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class HpStrip {
	public static void render(Canvas canvas, Paint paint, Bitmap imbase,Bitmap imhp, float x,float y, int hp, int maxhp){
	       if(imbase!=null)
	        canvas.drawBitmap(imbase, x,y, paint);
	        
	        float StripWight=imhp.getWidth();
	        float hpWight=10;
	        if(maxhp!=0) {
	        	// For example, hp 30 and maxhp 100 on a 200-pixel strip give 60 pixels; when maxhp
	        	// is 0 the width stays at a fixed 10.
	        	hpWight=hp*(StripWight / maxhp);
	        }
	        
	        canvas.save();
	        canvas.clipRect(x,y,x+hpWight,imhp.getHeight()+y);
	        canvas.drawBitmap(imhp, x, y, paint);
	        canvas.restore();
 }

}
