/*
 * Owns every live bullet. It updates and draws them in list order, and creates new ones on request
 * from shooters. Id 6 gets a Bullet_radiate driven by a four-frame Animation. Every other id gets
 * a Bullet_sphere that uses the image at that index and the shooter's angle. Each creation also
 * plays the sound matching the id. The static object field is the shared handle that shooters call
 * through, and it is set in the constructor.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.Animation;
import com.evnovik.util.BaseTopParent;
import com.evnovik.util.ImageUtils;

import java.util.ArrayList;

import st.game11.cn.Sound;

public class WjBulletManger extends BaseTopParent {

	public static WjBulletManger  object;// 静态
	public Bitmap [] imBullet;
	public Bitmap [] imBulletID_6;
	public ArrayList<Bullet> bullets;// 子弹数组

	public WjBulletManger() {
		object=this;
		bullets = new ArrayList<Bullet>();
		loading();

	}

	 @Override
	    protected void loading() 
	    {
		 // There is one image per shooter id, from 0 to 8. creadBullet reads imBullet[WjId], so an
		 // id outside that range throws ArrayIndexOutOfBoundsException.
		 imBullet = new Bitmap []{
	         ImageUtils.getImgFromAssets("bullet", "shot0.png"),
	         ImageUtils.getImgFromAssets("bullet", "shot1.png"),
	         ImageUtils.getImgFromAssets("bullet", "shot2.png"),
	         ImageUtils.getImgFromAssets("bullet", "shot3.png"),
	         ImageUtils.getImgFromAssets("bullet", "shot4.png"),
	         ImageUtils.getImgFromAssets("bullet", "shot5.png"),
	         ImageUtils.getImgFromAssets("bullet", "shot5.png"),
	         ImageUtils.getImgFromAssets("bullet", "shot7.png"),
	         ImageUtils.getImgFromAssets("bullet", "shot8.png")
	        };
		 // Frames for the id 6 bullet animation.
		 imBulletID_6 = new Bitmap []{
		         ImageUtils.getImgFromAssets("bullet", "shot6_0.png"),
		         ImageUtils.getImgFromAssets("bullet", "shot6_1.png"),
		         ImageUtils.getImgFromAssets("bullet", "shot6_2.png"),
		         ImageUtils.getImgFromAssets("bullet", "shot6_3.png")
		        };
		 
	    }
	@Override
	protected void release() {

	}


	@Override
	protected void upDate() {
		// The size is re-read on every pass, so bullets added while this loop runs are also
		// updated in the same frame.
		for (int i = 0; i < bullets.size(); i++) {
			bullets.get(i).upDate();

		}

	}

	@Override
	protected void render(Canvas g, Paint paint) {
		for (int i = 0; i < bullets.size(); i++) {
			bullets.get(i).render(g, paint);

		}

	}

	public void creadBullet(int WjId,int center_x, int center_y, double angle,int id) {
		Bullet bullet ;
		// The bullet type is chosen by WjId. Only the default branch uses angle.
		switch (WjId) {
		case 6:
			Animation animation=new Animation(imBulletID_6, false, 0, 0, 2, null);
			bullet = new Bullet_radiate(animation,center_x, center_y,id);	
			break;

		default:
			bullet = new Bullet_sphere(imBullet[WjId],center_x, center_y, angle,id);	
			break;
		}
		
		// The sound is chosen by the id argument. An id outside 0–8 creates the bullet but plays
		// no sound.
		switch(id){
        case 0:  Sound.player(Sound.wj0);
        break;
        case 1:  Sound.player(Sound.wj1);
        break;
        case 2: Sound.player(Sound.wj2);
        break;
        case 3:  Sound.player(Sound.wj3);
        break;
        case 4:  Sound.player(Sound.wj4);
        break;
        case 5:  Sound.player(Sound.wj5);
        break;
        case 6:    Sound.player(Sound.wj6);
        break;
        case 7:  Sound.player(Sound.wj7);
        break;
        case 8:  Sound.player(Sound.wj8);
        break;}
		// The bullet is added last, so it is first updated and drawn on the next manager pass.
		bullets.add(bullet);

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

	
}
