/*
 * Runs the game on a SurfaceView with its own thread. Each frame calls Game to update, draws into
 * an offscreen bitmap sized KF_SW×KF_SH, then stretches that bitmap over MyActivity.SJ_SW×SJ_SH on
 * the surface. Touch and gesture coordinates are scaled from surface pixels to bitmap pixels by
 * the ratio KF/SJ before they reach Game, so Game works in one coordinate space. The static fields
 * KF_SW, KF_SH, context and mySurfaceView are set by the constructor and shared with other code.
 * MyActivity.SJ_SW and SJ_SH are read here, so they should already hold the surface size when the
 * view is built.
 */
package st.game11.cn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.evnovik.game.Game;
import com.evnovik.util.ImageUtils;

public class MyView extends SurfaceView implements Runnable, SurfaceHolder.Callback, GestureDetector.OnGestureListener, View.OnTouchListener {
	/**
	 * Caps how many pointers onTouchEvent forwards per event; any extra fingers are ignored.
	 */
	public final static int MAX_TOUCHPOINTS = 2;
	public static Context context;

	boolean run = true;
	SurfaceHolder holder;
	public static MyView mySurfaceView;
	/**
	 * Width of the offscreen bitmap and of the coordinates Game receives; the constructor replaces
	 * this default with screenW.
	 */
	public static int KF_SW = 480; // 开发时的标准尺寸
	public static int KF_SH = 800; // 开发时的标准尺寸

	public MyView(Context _context, int screenW, int screenH) {
		super(_context);
		MyView.KF_SW = screenW;
		MyView.KF_SH = screenH;
		MyView.context = _context;
		holder = this.getHolder();
		this.setFocusable(true); // 获得焦点
		this.setKeepScreenOn(true);
		this.setOnTouchListener(this);
		gd = new GestureDetector(this);
		gd.setIsLongpressEnabled(true);

		// The bitmap is allocated once at the constructor's size, so later changes to KF_SW or
		// KF_SH do not resize it.
		buf = Bitmap.createBitmap(KF_SW, KF_SH, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf);
		MyView.mySurfaceView = this;
		// ImageUtils receives both the surface size and the bitmap size.
		imageUtils = new ImageUtils(this.getContext(), MyActivity.SJ_SW,
				MyActivity.SJ_SH, KF_SW, KF_SH);

		game = new Game(this.getContext());

		sensorMgr = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The listener only stores the latest x, y and z readings in mx, my and mz; this class
		// never reads them.
		lsn = new SensorEventListener() {
			public void onSensorChanged(SensorEvent e) {
				mx = e.values[SensorManager.DATA_X];
				my = e.values[SensorManager.DATA_Y];
				mz = e.values[SensorManager.DATA_Z];
			}

			public void onAccuracyChanged(Sensor s, int accuracy) {
			}
		};
		sensorMgr.registerListener(lsn, sensor, SensorManager.SENSOR_DELAY_GAME);

		// The loop thread starts last, after game, buf and the holder exist, because run() uses
		// all of them from its first frame.
		new Thread(this).start();
	}

	public void LoadResource() {

	}

	public void ReleaseResource() {

	}

	public void paint(Canvas g) {
		Paint paint = new Paint();
		game.render(g, paint);
	}

	@Override
	public void run() {
		// The loop never exits; run only gates the update, so frames keep being drawn while it is
		// false.
		while (true) {
			try {
				long startTime = System.currentTimeMillis();
				if (run)
					game.upDate();
				paint(buf_g);
				Canvas canvas = holder.lockCanvas(null);

				if ((buf != null) && (canvas != null))
					canvas.drawBitmap(buf, null, new Rect(0, 0, MyActivity.SJ_SW, MyActivity.SJ_SH), new Paint());
				holder.unlockCanvasAndPost(canvas);
				long endTime = System.currentTimeMillis();
				// Paces frames to about 50 ms, roughly 20 per second: a 12 ms frame sleeps 38 ms,
				// and a frame over 50 ms does not sleep.
				if (endTime - startTime < 50) {
					Thread.sleep(50 - endTime + startTime);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void touchDown(float _x, float _y) {
		game.touchDown(_x, _y);
	}

	private void touchMove(float _x, float _y) {
		game.touchMove(_x, _y);

	}

	private void touchUp(float _x, float _y) {
		game.touchUp(_x, _y);

	}

	float mx, my, mz;
	SensorManager sensorMgr;
	Sensor sensor;
	SensorEventListener lsn;
	Bitmap buf;
	Canvas buf_g;
	ImageUtils imageUtils;
	Game game;

	private float getScreenX(float input) {
		// Maps a surface x to a bitmap x: with KF_SW 480 and SJ_SW 720, an input of 360 gives 240.
		return MyView.KF_SW * input / MyActivity.SJ_SW;
	}

	private float getScreenY(float input) {
		return MyView.KF_SH * input / MyActivity.SJ_SH;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int numPointers = event.getPointerCount();
		if (numPointers > MAX_TOUCHPOINTS) {
			numPointers = MAX_TOUCHPOINTS;
		}
		// getAction() is compared without masking, so only the first finger's down and up and
		// plain moves match; secondary-pointer events match no branch but still return true.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < numPointers; i++) {
				// The position is cut to an int before scaling, so sub-pixel precision is dropped.
				int x = (int) event.getX(i);
				int y = (int) event.getY(i);
				float xx = (float) MyView.KF_SW * x / MyActivity.SJ_SW;
				float yy = (float) MyView.KF_SH * y / MyActivity.SJ_SH;
				this.touchDown(xx, yy);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			for (int i = 0; i < numPointers; i++) {
				int x = (int) event.getX(i);
				int y = (int) event.getY(i);
				float xx = (float) MyView.KF_SW * x / MyActivity.SJ_SW;
				float yy = (float) MyView.KF_SH * y / MyActivity.SJ_SH;
				this.touchUp(xx, yy);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < numPointers; i++) {
				int x = (int) event.getX(i);
				int y = (int) event.getY(i);
				float xx = (float) MyView.KF_SW * x / MyActivity.SJ_SW;
				float yy = (float) MyView.KF_SH * y / MyActivity.SJ_SH;
				this.touchMove(xx, yy);
			}
			return true;
		}
		// Returning true for every event keeps the rest of the touch stream coming to this view.
		return true;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		// The callbacks below return false, so Android also passes the events on to onTouchEvent,
		// and both the detector and onTouchEvent see each touch.
		return gd.onTouchEvent(event);
	}

	GestureDetector gd;

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	// /滑动手势
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						   float velocityY) {
		if (Math.abs(e1.getX() - e2.getX()) < 100) {
			if (e1.getY() < e2.getY()) {
				float MoveFlag = e1.getY() - e2.getY();
				MoveFlag = Math.abs(MoveFlag);
			} else {
				float MoveFlag = e1.getY() - e2.getY();
				MoveFlag = Math.abs(MoveFlag);
			}
		}
		if (Math.abs(e1.getY() - e2.getY()) < 100) {
			if (e1.getX() < e2.getX()) {
				float MoveFlag = e1.getX() - e2.getX();
				MoveFlag = Math.abs(MoveFlag);
			} else {
				float MoveFlag = e1.getX() - e2.getX();
				MoveFlag = Math.abs(MoveFlag);
			}
		} // e1是手指第一次触屏的位置,e2是第二次
		return false;
	}

	// 长按手势
	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	// 通过上次操作的位置来移动
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
		// Start points, current points and scroll distances are all scaled with the same ratios,
		// so Game gets movement in bitmap units.
		float e1x = getScreenX(e1.getX());
		float e1y = getScreenY(e1.getY());
		float e2x = getScreenX(e2.getX());
		float e2y = getScreenY(e2.getY());
		float desX = getScreenX(distanceX);
		float desY = getScreenY(distanceY);
		game.touchScroll(e1x, e1y, e2x, e2y, desX, desY);
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	// 单击手势
	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		// The tap position is scaled the same way as raw touches before it goes to
		// Game.onSingleTapUp.
		float x = getScreenX(event.getX());
		float y = getScreenY(event.getY());
		game.onSingleTapUp(x, y);
		return false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
							   int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
