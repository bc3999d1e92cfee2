/*
 * Owns the live particle list. create adds Number particles of one kind at a single point, and
 * render draws every particle once per frame and removes those that have set del. The constructor
 * also stores the new instance in a static field.
 */
package com.evnovik.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**特效管理 - 发射效果 和 粉碎效果*/
public class Magic_effect {
	static Magic_effect magic_effect;
	public  Vector<Magic> Magic = new Vector<Magic>();
	static final int Drop 	= 0;//发射效果
	static final int Smash  = 1;//粉碎效果
	public Magic_effect(){
		magic_effect=this;
	}
	public void render(Canvas g,Paint paint){
		for(int i = 0 ; i<Magic.size();i++){
			Magic s  = Magic.elementAt(i);
			s.draw(g,paint);
			if(s.del){
				// Removing the element shifts the next one into slot i, so i is stepped back to
				// avoid skipping it.
				i--;
				Magic.removeElement(s);
			}
		}
		
	}
	public void create(float x, float y,Bitmap img,int inde,boolean small,int Number){
		for (int i = 0; i < Number; i++) {
			Magic sMagic=new Magic(x, y, img, inde, small);
			Magic.addElement(sMagic);
		}
		
	}
	// 数组
	public void create(float x, float y,Bitmap[] img,int inde,boolean small,int Number){
		for (int i = 0; i < Number; i++) {
			// Each particle gets a random image from the array.
			Magic sMagic=new Magic(x, y, img[Utils.getRandom(img.length)], inde, small);
			Magic.addElement(sMagic);
		}
		
	}
	

}
