/*
 * Models one placed shooter on a map grid cell. It stores the cell-centre position in map
 * coordinates. Each update keeps or searches for an NPC target, turns to face it, and asks
 * WjBulletManger for a bullet whenever the reload timer runs out. The attribute row is read at
 * index 1 for the reload interval in seconds and at index 2 for the range in pixels. Drawing adds
 * Map.object.world_x to x, so the shooter follows the map's horizontal offset.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evnovik.util.ImageUtils;
import com.evnovik.util.TimerUtil;
import com.evnovik.util.Utils;

class Wj {


	public int getXForCol(int col) {
		// Cell centre. For example, col 2 with unityWight 40 gives (2.5 × 40) = 100.
		return (int) ((col + 0.5) * Map.object.unityWight);
	}

	public int getYForRow(int row) {
		return (int) ((row + 0.5) * Map.object.unityHight);
	}

	public int getRow(int world_y) {
		// Integer division floors to the containing cell: 100 / 40 = 1 with a unit of 100, or 2
		// with a unit of 40.
		return world_y / Map.object.unityHight;
	}

	public int getCol(int world_x) {
		
		return world_x / Map.object.unityWight;
	}
	int row = 0;
	int col = 0;
	int x = 0;
	int y = 0;
	 float[] attribute;
	 TimerUtil wjBulletSpeet;
	 Bitmap wj;
	 Bitmap baseBitmap;
	 int id=0;
	 int AttackRange=0;
	 public float  getAttackRange() {
			return  attribute[2];
		}
	public Wj(Bitmap base, Bitmap wjBitmaps, int row, int col,  float[] attribute,int id) {

		this.row = row;
		this.col = col;
		x = getXForCol(col);
		y = getYForRow(row);
		this.attribute=attribute;
		this.baseBitmap = base;
		this.wj = wjBitmaps;
		this.id=id;

		// The timer starts with a full interval, so the first shot waits one reload period after
		// placement.
		wjBulletSpeet = new TimerUtil(TimerUtil.MSForSecond(this.attribute[1]));
		wjBulletSpeet.start();
	}


	public void render(Canvas g, Paint paint) {
		// Id 6 is drawn unrotated at the cell centre. Every other id is rotated to angle and
		// raised 10 pixels.
		switch (id) {
		case 6:
			ImageUtils.render_RotateImg(g, wj, x + Map.object.world_x - wj.getWidth() / 2, y - wj.getHeight() / 2, x + Map.object.world_x,
					y, 0, paint);
			break;

		default:
			ImageUtils.render_RotateImg(g, wj, x + Map.object.world_x - wj.getWidth() / 2, y - 10 - wj.getHeight() / 2, x + Map.object.world_x,
					y, angle, paint);
			break;
		}

	}
	Npc tagetNpc = null;
	double angle = 0;

	/**
	 * Returns the first NPC in list order that Utils.PointInRound accepts for this position and
	 * range. Id 4 also skips any NPC whose MoveSpeedSlow is already true. It returns null when
	 * none qualifies.
	 */
	public Npc fondNpc() {
		switch (id) {
		case 4:
			
			for (int i = 0; i < NpcManage.object.npclist.size(); i++) {
				if (Utils.PointInRound(NpcManage.object.npclist.get(i).x, NpcManage.object.npclist.get(i).y, x, y, (int) getAttackRange())&&NpcManage.object.npclist.get(i).MoveSpeedSlow==false) {

					return NpcManage.object.npclist.get(i);

				}

			}
			break;

		default:
			for (int i = 0; i < NpcManage.object.npclist.size(); i++) {
				if (Utils.PointInRound(NpcManage.object.npclist.get(i).x, NpcManage.object.npclist.get(i).y, x, y, (int) getAttackRange())) {

					return NpcManage.object.npclist.get(i);

				}

			}
			break;
			
		}
		return null;

	}

	float sweepAngle = 0;

	public void renderScope(Canvas g, Paint paint) {
		paint.setARGB(100, 0, 255, 42);

		g.drawCircle(x + Map.object.world_x, y, getAttackRange(), paint);
		// Both the arc's start angle and its sweep grow by one degree per call and wrap after 360.
		sweepAngle += 1;
		if (sweepAngle > 360) {
			sweepAngle = 0;
		}

		g.drawArc(new RectF(x - getAttackRange() + Map.object.world_x, y - getAttackRange(),
				x + getAttackRange() + Map.object.world_x, y + getAttackRange()), 90 + sweepAngle, 0 + sweepAngle, true, paint);
		// The paint is reset so the translucent green does not carry over to later draws.
		paint.reset();

	}

	public void upDate() {
	
		if(tagetNpc==null){
			tagetNpc = fondNpc();
			
		}
			
		if (tagetNpc != null) {
			
			 // A target that has left NpcManage's list is dropped, and nothing fires this frame.
			 if(NpcManage.object.fondNpcInlist(tagetNpc)==false){
				 
				 	tagetNpc = null;}
			 else{
				 // This gives the angle measured clockwise from straight up on screen. A target 10
				 // pixels to the right gives atan2(10, 0) = 90°. One directly above gives 0°. One
				 // to the left gives -90°, which becomes 270° below.
				 double Targetangle = Math.atan2((tagetNpc.x - x), ((y - tagetNpc.y)));
					Targetangle = (180 * Targetangle) / Math.PI;
					
					if (Targetangle < 0) {
						Targetangle = 360 + Targetangle;
					}

					if (angle != Targetangle) {

						angle = Targetangle;
					}
					
					// A box test on each axis, widened by the target's size. Clearing the target
					// here still lets the shot check below fire once, using the angle just
					// computed.
					if(Math.abs(x-tagetNpc.x) >getAttackRange()+tagetNpc.wight||
							Math.abs(y-tagetNpc.y)  >getAttackRange()+tagetNpc.hight){
				  tagetNpc =null;
				}
					if (wjBulletSpeet.getSurplusMillis()<=0) {
							
					WjBulletManger.object.creadBullet(id, x, y, angle, id);
					// The timer is reloaded only after a shot.
					wjBulletSpeet.setSurplusMillis(TimerUtil.MSForSecond(attribute[1]));
				}	if (tagetNpc != null) {
					// A dead target is cleared so the next update searches again.
					if(tagetNpc.Hp<=0){
						tagetNpc=null;
					}
				}
				 
			 }
		
			
		}
	}

}
