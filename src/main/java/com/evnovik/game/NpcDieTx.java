/*
 * One NPC death effect. upDate advances its animation, and render draws it shifted by the map's
 * world_x until the animation reports its end, then removes itself from TxManger's list.
 */
package com.evnovik.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.Animation;

class NpcDieTx extends TxUnity {
	Animation animation;
	int x;
	int y;
	public NpcDieTx(Animation im,int x,int y){
		animation = im;
		this.x = x;
		this.y = y;
	}
	@Override
	public void render(Canvas g, Paint paint) {
		if(animation.GetIsEnd()){
			TxManger.object.txlist.remove(this);
		}else{
			animation.draw(g, paint, x+Map.object.world_x, y);
		}
	}
	
	@Override
	public void upDate() {
		animation.upData();
	}
	
}
