package com.evnovik.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.Animation;

/**
 * Base of the npcs that move on the Map grid. x and y are world pixels; Map.object.world_x is
 * added only when drawing.
 */
abstract class Npc {
	Animation animation;
	int Hp = 0;
	int MaxHp = 0;
	int x = 0;
	int y = 0;
	int wight = 0;
	int hight = 0;
	/**
	 * Default movement speed
	 */
	final float moveFinal = 2f;
	float move = moveFinal;
	public abstract void  CutMoveSpeend();
	public abstract void  AddMoveSpeed();
	public abstract  boolean setWay(int[][] map);
	public abstract void upDate();
	public abstract void render(Canvas g, Paint paint);
	boolean arrive = false;
	int id = 0;
	boolean MoveSpeedSlow  = false;
	/**
	 * Returns the x coordinate of the given column
	 * 
	 * @param col
	 * @return
	 */
	public int getXForCol(int col) {
		// Left edge of a column. For example, column 3 with unityWight 40 gives x = 120.
		return Map.object.unityWight * col;
	}

	public int getYForRow(int row) {
		return Map.object.unityHight * row;
	}

	/**
	 * Returns the row containing the given y coordinate
	 * 
	 * @param world_y
	 * @return
	 */
	public int getRow(int world_y) {
		// Integer division truncates, so y = 95 with unityHight 40 is row 2.
		return world_y / (Map.object.unityHight);
	}

	public int getCol(int world_x) {
		return world_x / (Map.object.unityWight);
	}

}
