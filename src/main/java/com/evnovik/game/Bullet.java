/*
 * Shared state for tower projectiles: bitmap, map position, angle, and the tower type id that
 * indexes WjManage.wjAttribute.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

abstract class Bullet 
{

	Bitmap im;
	float x,y;
	double angle = 0;
	int id;
	
	public Bullet() 
	{
	}
	
	public abstract void render(Canvas g, Paint paint);
	
	public abstract void upDate();
	
}
