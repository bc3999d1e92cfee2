/*
 * Runs the help screen: render draws a background image with page dots, and showHelp lays an
 * Android Gallery of two drawable pages over the game surface. The Gallery's adapter moves the
 * dots as pages are looked up. hideHelp rebuilds the layout with only the surface view and sets
 * the menu back to its main index. The constructor stores the instance in the static help field,
 * which the adapter reads, so it must run before the Gallery is shown.
 */
package com.evnovik.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.evnovik.util.ImageUtils;

import st.game11.cn.MyActivity;
import st.game11.cn.MyView;
import st.game11.cn.R;

public class Help implements View.OnTouchListener {

	public static Help help;
	private Integer[] mImageIdsIntegers;
	private Bitmap[] ball;
	BallIndex ballIndex;
	private Bitmap backGoundBitmap;
	private Context mContext;

	public Help(Context c) {
		loading();
		mContext = c;
		help = this;
	}

	public void loading() {
		mImageIdsIntegers = new Integer[] { R.drawable.help1, R.drawable.help2 };
		ball = new Bitmap[2];
		ball[0] = ImageUtils.getImgFromAssets("IndexBall", "ball.png");
		ball[1] = ImageUtils.getImgFromAssets("IndexBall", "ball1.png");
		backGoundBitmap = ImageUtils.getImgFromAssets("menu", "help.png");
		ballIndex = new BallIndex(ball, mImageIdsIntegers.length);
	}

	public void release() {

	}

	public void render(Canvas g, Paint paint) {
		g.drawBitmap(backGoundBitmap, 0, 0, paint);
		ballIndex.render(g, paint);
	}

	public void upDate() {

	}

	public void hideHelp() {
		MyActivity.mid.list.removeAllViews();
		MyActivity.mid.list.addView(MyView.mySurfaceView);
		MyActivity.mid.setContentView(MyActivity.mid.list);
		MainMenu.canvasIndex = MainMenu.mainMenuIndex;
	}

	public void showHelp() {
		// Reloads the images and builds a new dot indicator each time help is shown.
		loading();
		MyActivity.mid.list.removeAllViews();
		MyActivity.mid.list.addView(MyView.mySurfaceView);
		MyActivity.mid.list.addView(MyActivity.mid.getView(R.layout.help));
		MyActivity.mid.setContentView(MyActivity.mid.list);
		// The Gallery comes from the help layout added just above, so it can be found only after
		// setContentView.
		Gallery g = (Gallery) MyActivity.mid.findViewById(R.id.galleryhelp);
		g.setAdapter(new HelpImageUtils(mContext, mImageIdsIntegers));
		g.setPadding(MyActivity.Sj_x(30), MyActivity.Sj_y(100),
				MyActivity.Sj_x(30), MyActivity.Sj_y(0));
	}



	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

}
