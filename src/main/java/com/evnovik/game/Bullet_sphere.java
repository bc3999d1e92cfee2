/*
 * A straight-flying projectile. render moves it and draws it turned to its angle, and upDate
 * removes it when it leaves the screen or on its first NPC hit, which either damages or slows that
 * NPC.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.ImageUtils;

import java.util.ArrayList;

import st.game11.cn.MyView;

class Bullet_sphere extends Bullet 
{
	float vx = 0,vy = 0;
	ArrayList<Npc> npcs;
	
	/*子弹会朝向运动角度*/
	public Bullet_sphere(Bitmap im, int center_x, int center_y, double angle,int id)
	{
		this.im = im;
		x = center_x;
		y = center_y;
		this.angle = angle;
		
		// Speed is 25 pixels per frame, with 0 degrees pointing up: angle 90 gives vx 25 and vy
		// about 0, and angle 0 gives vy -25.
		vx = (float)(5.0*Math.sin(angle*Math.PI/180.0))*5;
		vy = (float)(-5.0*Math.cos(angle*Math.PI/180.0))*5;
		
		this.id =id;

	}

	@Override
	public void render(Canvas g, Paint paint)
	{
		x+=vx;
		y+=vy;
		
		ImageUtils.render_RotateImg(g, im,  x + Map.object.world_x-im.getWidth()/2, y-im.getHeight()/2, x + Map.object.world_x, y, angle, paint);
	}
	
	@Override
	public void upDate() 
	{

		// The bounds use screen x (map x plus scroll), so a projectile scrolled out of view is
		// discarded too.
		if(this.x + Map.object.world_x < 0 || this.x + Map.object.world_x > MyView.KF_SW ||
				this.y < 0 || this.y > MyView.KF_SH)
		{
			WjBulletManger.object.bullets.remove(this);
			
		}
		else 
		{
			//判断和兵是否碰撞
			//每次update清空net
			npcs=NpcManage.object.npclist;
			for (int i = 0; i < npcs.size(); i++) 
			{
				float dis_x=Math.abs(x - npcs.get(i).x) ;
				float dis_y=Math.abs(y - npcs.get(i).y) ;
				
				// Both boxes are widened by 10 pixels per axis, so hits register before the images
				// actually touch.
				if(dis_x <(im.getWidth()+npcs.get(i).wight)/2 + 10 && dis_y < (im.getHeight()+npcs.get(i).hight)/2 + 10)
				{
					switch (id)
					{
					// Id 4 slows the NPC instead of damaging it. Either way the bullet stops at the
					// first NPC it hits.
					case 4:
					{
						// 减速炮弹
						npcs.get(i).CutMoveSpeend();
						// 移除
						WjBulletManger.object.bullets.remove(this);
						return;
					}
					default:
					{
						// 普通炮弹
						npcs.get(i).Hp -= (WjManage.wjAttribute[id][0]);
						// 移除
						WjBulletManger.object.bullets.remove(this);
						return;
					}
					}
				}
				
			}
			
		}
	}
	
	
	
}
