/*
 * An Npc subtype with no behaviour: setWay always returns false, and the other methods do nothing.
 */
package com.evnovik.game;

import android.graphics.Canvas;
import android.graphics.Paint;

class Npc_Air extends Npc {

	@Override
	public boolean setWay(int[][] map) {
		return false;
	}

	@Override
	public void upDate() {

	}

	@Override
	public void render(Canvas g, Paint paint) {

	}
	@Override
	public void CutMoveSpeend() {
		
	}
	@Override
	public void AddMoveSpeed() {
		
	}

}
