/*
 * Runs the sell menu for an occupied cell. showBase_sell records the cell, render shows the sell
 * label and two buttons, and onSingleTapUp either cancels or sells. Selling a tower refunds half
 * its build price and removes it; selling an empty obstacle cell turns it back into path for 5
 * gold. Base opens this menu when a tower cell is tapped, and showWjBase closes it.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.BaseTopParent;
import com.evnovik.util.BtnReck;
import com.evnovik.util.ImageUtils;

import st.game11.cn.MyView;

/**
* 出售防御塔菜单 
*/
class Base_sell extends BaseTopParent {

	public static Base_sell object;

	boolean Base_sell = false;

	private Bitmap textSellBitmap;

	private BtnReck baseCallOff,baseOK;
	private Bitmap[] BaseCallOff,BaseOk;
	public int showBase_sellRow = 0;
	public int showBase_sellCol = 0;

	public Base_sell() {
		// Other classes reach the menu through this static, so it points at the most recently
		// constructed instance.
		object = this;
		loading();
	}

	public void showBase_sell(int row, int col) 
	{

		showBase_sellRow = row;
		showBase_sellCol = col;
		Base_sell = true;

	}

	public void hideBase_sell() 
	{

		// Closing always restarts both managers' timers, the same as Base.hideWjBase.
		NpcManage.object.start_time();// 开始刷兵
		WjManage.object.start_time();// 开始刷兵		
        Base_sell = false;
	}
	
	@Override
	protected void loading()
	{
		
		textSellBitmap = ImageUtils.getImgFromAssets("ui", "sell.png");

		BaseOk = new Bitmap[] { ImageUtils.getImgFromAssets("ui", "baseok.png"),
				ImageUtils.getImgFromAssets("ui", "baseok1.png") };
		BaseCallOff=new Bitmap[] {   
				ImageUtils.getImgFromAssets("ui", "calloff.png"),
				ImageUtils.getImgFromAssets("ui", "calloff1.png")		
				};

		// Same buttons as Base's menu, placed 50 pixels lower.
		baseCallOff = new BtnReck(this.BaseCallOff, 49, 352);// 关闭按钮
		baseOK = new BtnReck(this.BaseOk, MyView.KF_SW - BaseOk[0].getWidth()-49, 352);// 确定按钮

	}
	@Override
	protected void release() 
	{ 

	}


	@Override
	protected void upDate() 
	{

		if (!Base_sell)
			return;



	}

	@Override
	protected void render(Canvas g, Paint paint) 
	{
		if (Base_sell) 
		{

			ImageUtils.render_CentreImg(g, textSellBitmap, MyView.KF_SW / 2, MyView.KF_SH/5*3, paint);
			
			baseCallOff.render(g, paint);
		
			baseOK.render(g, paint);

		}
	}
	@Override
	protected boolean touchDown(float x, float y) {
		if (Base_sell) 
		{
			baseCallOff.touchDown(x, y);	
			baseOK.touchDown(x, y);	

		}

		return false;
	}

	

	@Override
	protected boolean touchUp(float x, float y) {
		if(Base_sell)
	    {
			  
				
		}
		return false;
	}


	@Override
	protected boolean touchMove(float x, float y) {
      if(Base_sell)
      {
          
	
	    }
		return false;
	}


	public boolean onSingleTapUp(float x, float y)
	{	

		if(Base_sell)
		{

			
			if (baseCallOff.touchUp(x, y))
			{
				 // Cancelling on an obstacle cell goes back to the build menu for that cell.
				 // showWjBase already calls hideBase_sell, so hiding runs twice on this path.
				 if(Map.object.map[showBase_sellRow][showBase_sellCol]==Map.land_CanMove)
				 {
					 Ui.ui.base.showWjBase(showBase_sellRow, showBase_sellCol);
				 }
				 hideBase_sell();
				 return true;
			}
			else if(baseOK.touchUp(x, y)) 
			{
				Wj wj = WjManage.object.BeingWj(showBase_sellRow, showBase_sellCol);
				if(wj!=null)
				{//表示有塔
					// The refund uses integer division: a price of 75 returns 37.
					Gold.object.addGold(Gold.wjGold[wj.id]/2);
					WjManage.object.wjArrayList.remove(wj);
					
				}
				else //塔没有需要在判断障碍物的情况
				{			
						if(Map.object.map[showBase_sellRow][showBase_sellCol]==Map.land_CanMove)
						{
							Map.object.map[showBase_sellRow][showBase_sellCol]=Map.wayIndex;
							
							Gold.object.addGold(5);
						}
				}
				
				hideBase_sell();
				return true;
				  
			}
		
		}
		
		return false;
	}

}
