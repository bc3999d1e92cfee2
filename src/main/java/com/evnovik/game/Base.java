/*
 * Runs the tower-building menu. A tap on the map picks a grid cell, a bottom panel of ten priced
 * buttons picks the type, and OK either buys a tower on a land cell or turns a path cell into an
 * obstacle if the NPC route stays connected. Taps are decided in onSingleTapUp, while touchDown,
 * touchUp and touchMove only pass press state to the close and OK buttons. showWjBase and
 * hideWjBase move the panel on or off screen and keep the attribute panel, the sell menu and both
 * managers' timers in step. Tapping a cell that already holds a tower hands control to Base_sell.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.evnovik.util.BaseTopParent;
import com.evnovik.util.BtnReck;
import com.evnovik.util.ImageUtils;
import com.evnovik.util.NumberUtil;

import st.game11.cn.MyView;

class Base extends BaseTopParent {

	 /**
	  * Range marker drawn centred on the selected cell, under the tower preview.
	  */
	 Bitmap baseBitmap = ImageUtils.getImgFromAssets("wj", "base.png");// 范围图片

	/** 防御塔基础 */
	private Bitmap WjBase;

	/**
	 * Ten panel buttons whose id equals their array index; the id indexes Gold.wjGold for the
	 * price label and, except for id 9, becomes the selected tower type.
	 */
	private BtnReck[] wjbtnImages;
	Bitmap numberGoldBitmap;
	private Bitmap[] wjBitmap;

	private Bitmap[] BaseCallOff;
	private Bitmap[] BaseOk;
	public BtnReck baseCallOff;
	public BtnReck baseOK;

	/** 防御塔基础 的y位置 */
	private int wjBase_y = 0;
	/** 触摸菜单的下标 */
	private int BaseTouchIndex = 0;

	/** 防御塔基础 */
	public boolean wjBase = false;
	/**
	 * Map row and column the menu acts on; onSingleTapUp moves it when a free cell is tapped.
	 */
	public int showWJBaseRow = 0;
	public int showWJBaseCol = 0;

	public Base() {
		loading();
	}

	public void initGame(int Level) 
	{

	}

	public void showWjBase(int row, int col) {
		// Raises the panel to 100 pixels above the screen bottom and moves every button with it.
		// It then refreshes the attribute panel for the current selection and closes the sell menu
		// so only one menu shows.
		wjBase_y = MyView.KF_SH - 100;
		for (int i = 0; i < wjbtnImages.length; i++) {
			wjbtnImages[i].setBase(0, wjBase_y);
		}
		wjBase = true;
		showWJBaseCol = col;
		showWJBaseRow = row;
		Wjattribute.object.showWjAttribute(BaseTouchIndex);// 显示防御塔属性
		Base_sell.object.hideBase_sell();// 隐藏卖的东西

	}

	public void hideWjBase() {
		// The panel drops to the screen bottom, out of view. Both managers' timers restart every
		// time the menu closes: from the close button, after a purchase, or when switching to the
		// sell menu.
		wjBase_y = MyView.KF_SH;
		wjBase = false;
		NpcManage.object.start_time();// 开始刷兵
		WjManage.object.start_time();// 开始刷兵
	}

	@Override
	protected void loading() 
	{
		
		WjBase = ImageUtils.getImgFromAssets("ui", "ui01_4.png");
		// Runs before the buttons exist, so wjBase_y already holds the hidden position when
		// setBase is called below. It dereferences NpcManage.object and WjManage.object, so both
		// must exist before any Base is constructed.
		hideWjBase();// 隐藏防御塔菜单
		// Nine tower images followed by the map-unit image used by the tenth button.
		wjBitmap = new Bitmap[] { ImageUtils.getImgFromAssets("wj", "wj1.png"),
				ImageUtils.getImgFromAssets("wj", "wj2.png"),
				ImageUtils.getImgFromAssets("wj", "wj3.png"),
				ImageUtils.getImgFromAssets("wj", "wj4.png"),
				ImageUtils.getImgFromAssets("wj", "wj5.png"),
				ImageUtils.getImgFromAssets("wj", "wj6.png"),
				ImageUtils.getImgFromAssets("wj", "wj7.png"),
				ImageUtils.getImgFromAssets("wj", "wj8.png"),
				ImageUtils.getImgFromAssets("wj", "wj9.png"),
		        ImageUtils.getImgFromAssets("ui", "mapuniyt.png")};
		wjbtnImages = new BtnReck[] {
				new BtnReck(new Bitmap[] { wjBitmap[0], wjBitmap[0] }, 18, 34),
				new BtnReck(new Bitmap[] { wjBitmap[1], wjBitmap[1] }, 88, 33),
				new BtnReck(new Bitmap[] { wjBitmap[2], wjBitmap[2] }, 168, 33),
				new BtnReck(new Bitmap[] { wjBitmap[3], wjBitmap[3] }, 253, 34),
				new BtnReck(new Bitmap[] { wjBitmap[4], wjBitmap[4] }, 333, 37),
				new BtnReck(new Bitmap[] { wjBitmap[5], wjBitmap[5] }, 415, 33),
				new BtnReck(new Bitmap[] { wjBitmap[6], wjBitmap[6] }, 496, 41),
				new BtnReck(new Bitmap[] { wjBitmap[7], wjBitmap[7] }, 579, 36), 
				new BtnReck(new Bitmap[] { wjBitmap[8], wjBitmap[8] }, 660, 38),
				new BtnReck(new Bitmap[] { wjBitmap[9], wjBitmap[9] }, 739, 47) };
		numberGoldBitmap = ImageUtils.getImgFromAssets("ui", "num_1.png");
		for (int i = 0; i < wjbtnImages.length; i++) {
			wjbtnImages[i].setBase(0, wjBase_y);
			// setId stores the array index, which touchDown_BaseTouchIndex reads back as the tower
			// type.
			wjbtnImages[i].setId(i);
		}

		BaseOk = new Bitmap[] { ImageUtils.getImgFromAssets("ui", "baseok.png"),
				ImageUtils.getImgFromAssets("ui", "baseok1.png") };
		BaseCallOff=new Bitmap[] {   
			ImageUtils.getImgFromAssets("ui", "calloff.png"),
			ImageUtils.getImgFromAssets("ui", "calloff1.png")		
			};


		baseCallOff = new BtnReck(this.BaseCallOff, 49,302);// 关闭按钮
		// Mirrors the close button: 49 pixels in from the right edge instead of the left, at the
		// same height.
		baseOK = new BtnReck(this.BaseOk, MyView.KF_SW - BaseOk[0].getWidth()-49, 302);// 确定按钮
		
	}
	@Override
	protected void release() 
	{ 

	}

	@Override
	protected void upDate() 
	{


	}

	@Override
	protected void render(Canvas g, Paint paint) 
	{
		// Nothing is drawn while the menu is hidden. For land and obstacle cells, the range, base
		// marker and tower preview are drawn at the cell centre plus the horizontal scroll. A path
		// cell instead gets Map.object.mapBitmap[1] at its top-left corner.
		if (wjBase) 
		{
			if(Map.object.map[showWJBaseRow][showWJBaseCol]==Map.landIndex)
			{
			    renderScope(g, paint);
			    //给建塔范围加颜色
				ImageUtils.render_CentreImg(g, baseBitmap, getXForCol(showWJBaseCol)+Map.object.world_x, getYForRow(showWJBaseRow), paint);
				// Type 6 is drawn centred on the cell, every other type is raised 10 pixels, and
				// the rotation angle is always 0.
				switch(BaseTouchIndex)
				{
				case 6:
				{
				ImageUtils.render_RotateImg(g, wjBitmap[BaseTouchIndex], getXForCol(showWJBaseCol)+Map.object.world_x-wjBitmap[BaseTouchIndex].getWidth()/2, getYForRow(showWJBaseRow)-wjBitmap[BaseTouchIndex].getHeight()/2, getXForCol(showWJBaseCol)+Map.object.world_x, getYForRow(showWJBaseRow), 0, paint);
				}
				break;
				default:
				{
				ImageUtils.render_RotateImg(g, wjBitmap[BaseTouchIndex], getXForCol(showWJBaseCol)+Map.object.world_x-wjBitmap[BaseTouchIndex].getWidth()/2, getYForRow(showWJBaseRow)-10-wjBitmap[BaseTouchIndex].getHeight()/2, getXForCol(showWJBaseCol)+Map.object.world_x, getYForRow(showWJBaseRow), 0, paint);
				}
				break;
				}
				
			}else if(Map.object.map[showWJBaseRow][showWJBaseCol]==Map.land_CanMove)
			{
			    renderScope(g, paint);
				ImageUtils.render_CentreImg(g, baseBitmap, getXForCol(showWJBaseCol)+Map.object.world_x, getYForRow(showWJBaseRow), paint);
				switch(BaseTouchIndex)
				{
				case 6:
				{
				ImageUtils.render_RotateImg(g, wjBitmap[BaseTouchIndex], getXForCol(showWJBaseCol)+Map.object.world_x-wjBitmap[BaseTouchIndex].getWidth()/2, getYForRow(showWJBaseRow)-wjBitmap[BaseTouchIndex].getHeight()/2, getXForCol(showWJBaseCol)+Map.object.world_x, getYForRow(showWJBaseRow), 0, paint);
				}
				break;
				default:
				{
				ImageUtils.render_RotateImg(g, wjBitmap[BaseTouchIndex], getXForCol(showWJBaseCol)+Map.object.world_x-wjBitmap[BaseTouchIndex].getWidth()/2, getYForRow(showWJBaseRow)-10-wjBitmap[BaseTouchIndex].getHeight()/2, getXForCol(showWJBaseCol)+Map.object.world_x, getYForRow(showWJBaseRow), 0, paint);
				}
				break;
				}
			}else if(Map.object.map[showWJBaseRow][showWJBaseCol]==Map.wayIndex)
			{
			   

			    g.drawBitmap(Map.object.mapBitmap[1], Map.object.unityWight*showWJBaseCol+Map.object.world_x,Map.object.unityHight*showWJBaseRow, paint);
				
			}
			
			
			// The panel background is drawn 9 pixels below the panel position, after the map
			// preview so it stays on top.
			g.drawBitmap(WjBase, 0, wjBase_y + 9, paint);
		
			// Each price is centred under its button: the number's drawn length (each digit is one
			// tenth of the strip's width) is halved and taken from the button centre. A centre of
			// 100 and a 30-pixel number start at 85, and the label sits on the panel's bottom
			// edge.
			for (int i = 0; i < wjbtnImages.length; i++) {
				wjbtnImages[i].render(g, paint);
				// 价格
				NumberUtil.drawNumber(
						g,
						numberGoldBitmap,
						Gold.wjGold[i],
						wjbtnImages[i].getcentre_x()
								- NumberUtil.getNumberLength(numberGoldBitmap,
										Gold.wjGold[i], 10,
										numberGoldBitmap.getWidth() / 10) / 2.0F,
						wjBase_y + WjBase.getHeight() - numberGoldBitmap.getHeight(), numberGoldBitmap.getWidth() / 10, paint);
			}
			baseCallOff.render(g, paint);
			baseOK.render(g,paint);

		}
	}
	/**
	 * Grows by one on each render call, so the sweep speed follows the frame rate.
	 */
	float scopeAngle=0;
	/**
	 * Draws the selected type's range (column 2 of wjAttribute) as a translucent green circle plus
	 * a filled wedge. The wedge starts at scopeAngle+90 and sweeps scopeAngle, so it grows from
	 * nothing to a full circle, then restarts; at 90 it spans 180 to 270 degrees.
	 */
	public void renderScope(Canvas g, Paint paint) 
	{
	
		//范围图片
		paint.setARGB(100, 0x0,0xff, 0x2a);
		g.drawCircle(
				getXForCol(showWJBaseCol)+Map.object.world_x,
				getYForRow(showWJBaseRow),
				WjManage.wjAttribute[BaseTouchIndex][2], paint);
	
		scopeAngle++;
		if(scopeAngle>360)
			scopeAngle=0;
		g.drawArc(new RectF(getXForCol(showWJBaseCol)-WjManage.wjAttribute[BaseTouchIndex][2]+Map.object.world_x,
				getYForRow(showWJBaseRow)-WjManage.wjAttribute[BaseTouchIndex][2],
				getXForCol(showWJBaseCol)+WjManage.wjAttribute[BaseTouchIndex][2]+Map.object.world_x,
				getYForRow(showWJBaseRow)+WjManage.wjAttribute[BaseTouchIndex][2]), 0+scopeAngle+90, 0+scopeAngle, true, paint);
		// Reset so the green colour and alpha don't carry into later draws that share this Paint.
		paint.reset();
	}

	@Override
	protected boolean touchDown(float x, float y) {
		// Only updates the buttons' press state; it always returns false, so the event is never
		// consumed here.
		if (wjBase) 
		{
			baseCallOff.touchDown(x, y);
			baseOK.touchDown(x, y);

		}

		return false;
	}

	/**
	 * Finds the first panel button under the tap. For land or obstacle cells, that button's id
	 * becomes the selection and the attribute panel is refreshed. On a path cell, or for button 9,
	 * the tap is swallowed with no change. Returns true whenever any button was hit.
	 */
	public boolean touchDown_BaseTouchIndex(float x, float y) {
		for (int i = 0; i < wjbtnImages.length; i++) {
			if (wjbtnImages[i].touchUp(x, y)) {
				if (Map.object.map[showWJBaseRow][showWJBaseCol] == Map.wayIndex) {

				} else if (Map.object.map[showWJBaseRow][showWJBaseCol] == Map.landIndex) {

					if (wjbtnImages[i].getId() != 9)
					{
						BaseTouchIndex = wjbtnImages[i].getId();
						
						Wjattribute.object.showWjAttribute(BaseTouchIndex);// 显示防御塔属性	
					}
				} else if (Map.object.map[showWJBaseRow][showWJBaseCol] == Map.land_CanMove) {
					// 位置不空的情况下 可以更改菜单内容
					if (wjbtnImages[i].getId() != 9)
					{
						BaseTouchIndex = wjbtnImages[i].getId();
					
						Wjattribute.object.showWjAttribute(BaseTouchIndex);// 显示防御塔属性							
					}
				}
				return true;
				
			}
			
		}
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y) {

		if (wjBase) 
		{
			baseCallOff.touchUp(x, y);
			baseOK.touchUp(x, y);
		}

		return false;
	}

	@Override
	protected boolean touchMove(float x, float y) {

		if (wjBase) 
		{
			baseCallOff.touchMove(x, y);
			baseOK.touchMove(x, y);

		}

		return false;
	}

	/**
	 * Checks run in a fixed order (close, type buttons, OK, then the map), so a tap on a button
	 * never also picks a map cell. Returns false when the menu is hidden or the tap changed
	 * nothing.
	 */
	public boolean onSingleTapUp(float x, float y)
	{
		if(wjBase)
		{

			if (baseCallOff.touchUp(x, y))
			{
				hideWjBase();
				return true;
			}
			else if(touchDown_BaseTouchIndex(x, y))
			{
				return true;
			}
			else if (baseOK.touchUp(x, y))
			{

				if(Map.object.map[showWJBaseRow][showWJBaseCol]==Map.landIndex)
				{//需要判断金币是否够用
					// When cutGold reports failure no tower is built, but the menu still closes.
					if(Ui.ui.gold.cutGold(Gold.wjGold[BaseTouchIndex]))
					{
						WjManage.object.creadWJ(showWJBaseRow, showWJBaseCol, BaseTouchIndex);//创建防御塔
					}
					hideWjBase();
					return true;
				}
				else if (Map.object.map[showWJBaseRow][showWJBaseCol] == Map.wayIndex)
				{//放置路障，需要判断路径是否仍然连通

						// The cell is switched first so both route checks see the obstacle. Both
						// must succeed, and if setMap fails the path search is skipped by
						// short-circuit.
						Map.object.map[showWJBaseRow][showWJBaseCol]=Map.land_CanMove;
						
						if (MyGame.object.npcManage.setMap(Map.object.map)&&Map.object.FandWayStartAndEnd())
					    {

							MyGame.object.npcManage.setMap(Map.object.map);
							Log.i("dd", "添加路障");
							hideWjBase();
							return true;
						}
						else
						{
							// The route would break, so the path cell is restored and the
							// unchanged map is handed back to the NPC manager; the menu stays
							// open.
							Map.object.map[showWJBaseRow][showWJBaseCol]=Map.wayIndex;
							MyGame.object.npcManage.setMap(Map.object.map);
						}
					return true;
				}
				else if(Map.object.map[showWJBaseRow][showWJBaseCol]==Map.land_CanMove)
				{
					if (Ui.ui.gold.cutGold(Gold.wjGold[BaseTouchIndex]))
					{
						WjManage.object.creadWJ(showWJBaseRow, showWJBaseCol, BaseTouchIndex);//创建防御塔
					}
                	hideWjBase();
                	hideWjBase();

					return true;
				}
			}
			else 
			{
				// Screen x becomes map x by removing the scroll offset; no offset is applied to y.
				float x0 = 0, y0 = 0;
				x0 = x;
				x0 -= Map.object.world_x;
				y0 = y ;
				
				//判断是否可以建塔
				int showWJBaseRow_tmp = getHForY((int) y0);
				int showWJBaseCol_tmp = getLForX((int) x0);


				// A free path, land or obstacle cell only moves the menu's target. A cell holding
				// a tower closes this menu and opens the sell menu, then falls through to return
				// false. Other cell values are ignored.
				if (Map.object.map[showWJBaseRow_tmp][showWJBaseCol_tmp] == Map.wayIndex&&WjManage.object.BeingWj(showWJBaseRow_tmp, showWJBaseCol_tmp)==null) 
				{
					showWJBaseCol = showWJBaseCol_tmp;
					showWJBaseRow = showWJBaseRow_tmp;
					
					return true;
				} 
				else if(Map.object.map[showWJBaseRow_tmp][showWJBaseCol_tmp] ==Map.landIndex &&WjManage.object.BeingWj(showWJBaseRow_tmp, showWJBaseCol_tmp)==null) 
				{
					showWJBaseCol = showWJBaseCol_tmp;
					showWJBaseRow = showWJBaseRow_tmp;
					return true;
				}
				else if(Map.object.map[showWJBaseRow_tmp][showWJBaseCol_tmp] ==Map.land_CanMove&&WjManage.object.BeingWj(showWJBaseRow_tmp, showWJBaseCol_tmp)==null) 
				{
					showWJBaseCol = showWJBaseCol_tmp;
					showWJBaseRow = showWJBaseRow_tmp;
					return true;
				}
				else if(WjManage.object.BeingWj(showWJBaseRow_tmp, showWJBaseCol_tmp)!=null)
				{//切换成出售塔的东西的界面
					this.hideWjBase();
					Base_sell.object.showBase_sell(showWJBaseRow_tmp, showWJBaseCol_tmp);
				}
				
			} 
			

		}

		return false;
	}
	
	

    /**
     * 获取地图所在列 转换成 坐标 --通过Map.object.unityWight(列宽)
     * @param col 所在列
     * @return 返回真是坐标
     */
    public int getXForCol(int col)
    {
    	// Column centre in map pixels: col 2 with unityWight 40 gives 100. Unlike getXForL,
    	// mapStartX is not added.
    	return (int)((col+0.5)*Map.object.unityWight);
    }
    
    /**
     * 获取地图所在行 转换成 坐标 --通过Map.object.unityHight(行高)
     * @param row 所在行
     * @return 返回真是坐标
     */
    public int getYForRow(int row)
    {
    	return (int)((row+0.5)*Map.object.unityHight);
    }
    /**
     * 获取世界坐标点所在行 转换 --通过Map.object.unityHight(行高))
     * @param world_y 世界坐标y
     * @return 返回行号
     */
    public int getRow(int world_y)
    {
    	// Integer division gives the row containing world_y: 95 with unityHight 40 is row 2.
    	return world_y/Map.object.unityHight;
    }
    /**
     * 获取世界坐标点所在列 转换 --通过Map.object.unityWight(列宽))
     * @param world_x 世界坐标x
     * @return 返回列号
     */
    public int getCol(int world_x)
    {
    	return world_x/Map.object.unityWight;
    }
    

    /**
     * 获取地图总列数所在列 转换成 坐标 
     * @param L 所在列
     * @return 返回真是坐标
     */
    public int getXForL(int L)
    {
    	// Left edge of column L, shifted by mapStartX.
    	return Map.object.unityWight*L+Map.object.mapStartX;
    }
    
    /**
     * 获取地图总行数所在行  转换成 坐标 
     * @param H 所在行
     * @return 返回真是坐标
     */
    public int getYForH(int H)
    {
    	return Map.object.unityHight*H+Map.object.mapStartY;
    }
    
    /**
     * 世界坐标点所在列 转换 --通过Map.object.unityWight(列宽))
     * @param X 世界坐标x
     * @return 返回列号
     */
    public int getLForX(int X)
    {
    	// Inverse of getXForL: X 130, mapStartX 10 and width 40 give 3. Division truncates toward
    	// zero, so an X up to one column left of mapStartX still yields 0.
    	return (X-Map.object.mapStartX)/Map.object.unityWight;
    }
    /**
     * 世界坐标点所在行 转换 --通过Map.object.unityHight(行高))
     * @param Y 世界坐标y
     * @return 返回行号
     */
    public int getHForY(int Y)
    {
    	// Row counterpart of getLForX, using mapStartY and unityHight.
    	return (Y-Map.object.mapStartY)/Map.object.unityHight;
    }

}
