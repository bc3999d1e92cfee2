/*
 * Keeps the list of placed shooters and the images and stats they are built from. creadWJ builds a
 * Wj from the image and attribute row at the given id. BeingWj looks a shooter up by grid cell.
 * Each update runs every shooter unless pause_time is set. pause_time is set by pause_time() and
 * cleared by start_time(). Drawing runs whether or not it is paused.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.BaseTopParent;
import com.evnovik.util.ImageUtils;

import java.util.ArrayList;

public class WjManage extends BaseTopParent{
	Bitmap baseBitmap;
	Bitmap[] wjBitmaps;
	ArrayList<Wj> wjArrayList = new ArrayList<Wj>();
	 /**
	  * There is one row per shooter id, from 0 to 8. Wj reads column 1 as its reload interval and
	  * column 2 as its range.
	  */
	 public final static float wjAttribute[][] =new float [][]{
	       // 第二列: 攻击间隔(秒), 第三列: 射程
	        {3f,1f,100},
	        {3f,2f,130},
	        {4f,2f,130},
	        {4f,3f,130},
	        {1f,4f,90},
	        {6f,2f,100},
	        {3f,2f,80},
	        {8f,2.8f,135},
	        {10f,3f,140}
	    };
	
	public boolean pause_time=false;
public static WjManage object;
public void pause_time(){
	pause_time=true;
}
public void start_time(){
	pause_time=false;
}
	public WjManage() {
		object=this;
		loading();

	}
	

	public void creadWJ(int row, int col,int id) {

		// The row array is passed by reference, so every shooter of one id shares it. The id must
		// be 0–8 for both arrays.
		Wj wj = new Wj(baseBitmap,wjBitmaps[id], row, col,wjAttribute[id],id);
		wjArrayList.add(wj);

	}
	/**
	 * Returns the first shooter at the cell, or null if there is none. creadWJ does no occupancy
	 * check of its own.
	 */
	public Wj BeingWj(int row, int col){
		Wj wj=null;
		for (int i = 0; i < wjArrayList.size(); i++) {
			if(wjArrayList.get(i).row==row&&wjArrayList.get(i).col==col){
				wj=wjArrayList.get(i);
				break;
			}
	}
		return wj;
	}

	public void init() {
		// Removing the list from itself empties it.
		wjArrayList.removeAll(wjArrayList);
	}

	@Override
	protected void release() {

	}

	@Override
	protected void loading() {
		baseBitmap=ImageUtils.getImgFromAssets("wj", "base.png");
		wjBitmaps = new Bitmap []{
		         ImageUtils.getImgFromAssets("wj", "wj1.png"),
		         ImageUtils.getImgFromAssets("wj", "wj2.png"),
		         ImageUtils.getImgFromAssets("wj", "wj3.png"),
		         ImageUtils.getImgFromAssets("wj", "wj4.png"),
		         ImageUtils.getImgFromAssets("wj", "wj5.png"),
		         ImageUtils.getImgFromAssets("wj", "wj6.png"),
		         ImageUtils.getImgFromAssets("wj", "wj7.png"),
		         ImageUtils.getImgFromAssets("wj", "wj8.png"),
		         ImageUtils.getImgFromAssets("wj", "wj9.png")
		        };
	}


	@Override
	protected void upDate() {
		// While paused, shooters do not aim, search or fire, but they are still drawn.
		if(!pause_time){
		for (int i = 0; i < wjArrayList.size(); i++) {
			wjArrayList.get(i).upDate();
		}
		}
	}

	@Override
	protected void render(Canvas g, Paint paint) {
		
		for (int i = 0; i < wjArrayList.size(); i++) {
			wjArrayList.get(i).render(g, paint);
		}
		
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
	public boolean onSingleTapUp(float x, float y) {
		return false;
	}
	}
