/*
 * An area effect that plays an animation at a fixed map point and damages every overlapping NPC.
 * It removes itself from WjBulletManger once render sees the animation has ended.
 */
package com.evnovik.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.Animation;

import java.util.ArrayList;

class Bullet_radiate extends Bullet 
{
	/** 动画*/
	Animation animation;
	ArrayList<Npc> npcs;
	
	public Bullet_radiate(Animation animation, int x, int y, int id) 
	{
		this.animation = animation;
		this.x = x;
		this.y = y;
		this.id = id;
	}
	
	@Override
	public void render(Canvas g, Paint paint) 
	{
		// 防御塔子弹渲染

		animation.draw_center(g,paint, x + Map.object.world_x, y);
		if(animation.GetIsEnd())
		{
			WjBulletManger.object.bullets.remove(this);
		}
		
	}
	
	@Override
	public void upDate()
	{
		animation.upData();
		
		
		//每次update清空net
		npcs=NpcManage.object.npclist;
		// Damage lands on every update while the boxes overlap, so one NPC can be hit many times
		// during the animation.
		for (int i = 0; i < npcs.size(); i++) 
		{
			float dis_x=Math.abs(x - npcs.get(i).x) ;
			float dis_y=Math.abs(y - npcs.get(i).y) ;
			
			if(dis_x <(animation.width+npcs.get(i).wight)/2 && dis_y < (animation.hight+npcs.get(i).hight)/2)
			{

					npcs.get(i).Hp -= (WjManage.wjAttribute[id][0]);		
			}										
		}
	}

}
