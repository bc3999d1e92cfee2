/*
 * Holds the current level's tile grid from MapDate, converts between pixel and grid coordinates,
 * and draws blocked and buildable tiles shifted by the horizontal scroll world_x. It also routes
 * taps to the build and sell panels in Ui. loading must run first, because the tile size comes
 * from the first tile bitmap. getMap must then run before render, taps or FandWayStartAndEnd,
 * because it fills map, the start and end nodes and the AStar instance. FandWayStartAndEnd reports
 * whether any recorded start still reaches any recorded end, with walkability taken from
 * NpcManage.object.canMoveIndex.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evnovik.util.AStar;
import com.evnovik.util.BaseTopParent;
import com.evnovik.util.ImageUtils;
import com.evnovik.util.Node;

import java.util.ArrayList;

import st.game11.cn.MyView;

public class Map extends BaseTopParent {

	/**
	 * Pixel size of one cell, read from the first tile bitmap in loading.
	 */
	public int unityWight = 0, unityHight = 0;
	public Bitmap[] mapBitmap;
	public int mapWight = 0;
	public int mapHight;
	/**
	 * Cell codes stored in map; render draws landIndex and land_CanMove cells only.
	 */
	public final static int wayIndex = 0;// 可以走的
	public final static int landIndex = 1;// 这个点不能走
	public final static int startIndex = 2;// 起点
	public final static int endIndex = 3;// 终点
	public final static int land_CanMove = 4;// 可以部属防卫
	public static Map object;
	public int mapStartX, mapStartY;
	public Node startNode1, startNode2;
	public Node endNode1, endNode2;
	public int[][] map;
	AStar aStar;
	private ArrayList<Node> way;
	/**
	 * Horizontal scroll in pixels; touchScroll keeps it between -(mapWight - KF_SW) and 0.
	 */
	public int world_x = 0;

	public Map() {
		loading();
		object = this;
	}

	/**
	 * Tries the pairs start1-end1, start1-end2, start2-end1 and start2-end2 in that order and
	 * returns true on the first search that gives a non-null result. startNode1 and endNode1 must
	 * already be set by getMap.
	 */
	public boolean FandWayStartAndEnd() {
		// Passes the current grid to the search so that cells changed since getMap are taken into
		// account.
		aStar.setMap(map);

		if (aStar.search(startNode1.getRow(), startNode1.getCol(),
				endNode1.getRow(), endNode1.getCol()) != null)
			return true;
		if (endNode2 != null) {
			if (aStar.search(startNode1.getRow(), startNode1.getCol(),
					endNode2.getRow(), endNode2.getCol()) != null)
				return true;
		}
		if (startNode2 != null) {
			if (aStar.search(startNode2.getRow(), startNode2.getCol(),
					endNode1.getRow(), endNode1.getCol()) != null)
				return true;
		}
		if (startNode2 != null && endNode2 != null) {
			if (aStar.search(startNode2.getRow(), startNode2.getCol(),
					endNode2.getRow(), endNode2.getCol()) != null)
				return true;
		}
		return false;
	}

	public void getMap(int level) {
		map = MapDate.getMap(level);
		// Pixel size of the whole map; for example, 20 columns of 48-px cells gives mapWight 960.
		this.mapWight = map[0].length * unityWight;
		this.mapHight = map.length * unityHight;
		mapStartX = 0;
		mapStartY = 0;
		Ui.ui.resetTime();
		way = new ArrayList<Node>();
		startNode1 = null;
		startNode2 = null;
		endNode1 = null;
		endNode2 = null;
		// Row-major scan, top to bottom and left to right. Only the first two start cells and the
		// first two end cells are recorded; any further ones are ignored.
		for (int i = 0; i < map.length; i++)
			for (int j = 0; j < map[0].length; j++) {
				if (map[i][j] == startIndex) {
					if (startNode1 == null)
						startNode1 = new Node(i, j, null);
					else if (startNode2 == null)
						startNode2 = new Node(i, j, null);
				}
				if (map[i][j] == endIndex) {
					if (endNode1 == null)
						endNode1 = new Node(i, j, null);
					else if (endNode2 == null)
						endNode2 = new Node(i, j, null);
				}
			}
		// Built after the scan and reads NpcManage.object, so that object must exist before getMap
		// is called.
		aStar = new AStar(map, false, NpcManage.object.canMoveIndex);
	}

	/**
	 * L is a column and H is a row. These two methods turn grid indices into pixels, and the next
	 * two turn pixels back into indices.
	 */
	public int getXForL(int L) {
		return unityWight * L + mapStartX;
	}

	public int getYForH(int H) {
		return unityHight * H + mapStartY;
	}

	public int getLForX(int X) {
		// Integer division truncates: with 48-px cells and mapStartX 0, x=100 gives column 2.
		return (X - mapStartX) / unityWight;
	}

	public int getHForY(int Y) {
		return (Y - mapStartY) / unityHight;
	}

	@Override
	protected void loading() {
		mapBitmap = new Bitmap[] {
				ImageUtils.getImgFromAssets("map", "mapunity.png"),
				ImageUtils.getImgFromAssets("map", "mapuniyt.png") };
		unityWight = mapBitmap[0].getWidth();
		unityHight = mapBitmap[0].getHeight();
	}

	@Override
	protected void release() {

	}

	@Override
	protected void upDate() {

	}

	@Override
	protected void render(Canvas g, Paint paint) {
		for (int i = 0; i < map.length; i++) {
			for (int j = 0; j < map[0].length; j++) {
				// For landIndex, map[i][j]-1 selects mapBitmap[0]; land_CanMove cells use
				// mapBitmap[1]. Way, start and end cells draw no tile.
				if (map[i][j] == landIndex)
					g.drawBitmap(mapBitmap[map[i][j] - 1], unityWight * j
							+ world_x, unityHight * i, paint);
				if (map[i][j] == land_CanMove)
					g.drawBitmap(mapBitmap[1], unityWight * j + world_x,
							unityHight * i, paint);
			}
		}
		// The alpha applies to the path overlay. paint.reset afterwards restores the shared Paint
		// for whatever draws next.
		paint.setAlpha(100);
		if (way != null) {
			for (int i = 0; i < way.size(); i++) {
				paint.setColor(Color.WHITE);
				// Each node in way gets a white cell rectangle, then its f, g and h values drawn
				// in black 10 px apart down the cell.
				g.drawRect(way.get(i).getCol() * unityWight + world_x,
						way.get(i).getRow() * unityHight, way.get(i).getCol()
								* unityWight + unityWight+world_x, way.get(i).getRow()
								* unityHight + unityHight, paint);
				paint.setColor(Color.BLACK);
				g.drawText("f=" + way.get(i).getF(), way.get(i).getCol()
						* unityWight + world_x, way.get(i).getRow() * unityHight + 10,
						paint);

				g.drawText("g=" + way.get(i).getG(), way.get(i).getCol()
						* unityWight+world_x, way.get(i).getRow() * unityHight + 20,
						paint);
				g.drawText("h=" + way.get(i).getH(), way.get(i).getCol()
						* unityWight + world_x, way.get(i).getRow() * unityHight + 30,
						paint);
			}
		}
		paint.reset();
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

	/**
	 * Takes a point already in world coordinates; h is the row and l is the column. An empty way
	 * or land cell opens the base panel unless that panel is already open, in which case this
	 * returns false. An empty buildable cell or any occupied cell opens the sell panel.
	 */
	public boolean onSingleTapUpOnWorld(float x, float y) {
		int h = getHForY((int) y);
		int l = getLForX((int) x);
		/**
		 * 先判断是否有物体存在，如果有，则显示翻新和出售
		 */
		if (map[h][l] == wayIndex && WjManage.object.BeingWj(h, l) == null) {
			if (!Ui.ui.base.wjBase) {
				Ui.ui.base.showWjBase(h, l);// 如果不存在，则显示基地菜单
				return true;
			}
		} else if (map[h][l] == landIndex && WjManage.object.BeingWj(h, l) == null) {
			if (!Ui.ui.base.wjBase) {
				Ui.ui.base.showWjBase(h, l);// 如果不存在，则显示基地菜单
				return true;
			}
		} else if (map[h][l] == land_CanMove
				&& WjManage.object.BeingWj(h, l) == null) {
			Ui.ui.base_sell.showBase_sell(h, l);
			return true;
		} else if (WjManage.object.BeingWj(h, l) != null) {
			Ui.ui.base_sell.showBase_sell(h, l);
			return true;
		}
		return false;
	}

	public void touchScroll(float x1, float y1, float x2, float y2,
			float distanceX, float distanceY) {
		// Clamp example: mapWight 960 and KF_SW 800 keep world_x within [-160, 0]. If the map is
		// narrower than the screen, the first clamp makes world_x positive and the second resets
		// it to 0.
		world_x -= distanceX;
		if (world_x < -(mapWight - MyView.KF_SW))
			world_x = -(mapWight - MyView.KF_SW);
		if (world_x > 0)
			world_x = 0;
	}

	/**
	 * The sell panel gets the tap first, then the base panel, then the grid. Subtracting world_x,
	 * which is never positive, turns the screen x into a world x.
	 */
	public boolean onSingleTapUp(float x, float y) {
		if (Ui.ui.base_sell.onSingleTapUp(x, y))
			return true;
		if (Ui.ui.base.onSingleTapUp(x, y))
			return true;
		if (onSingleTapUpOnWorld(x - world_x, y))
			return true;
		return false;
	}

}
