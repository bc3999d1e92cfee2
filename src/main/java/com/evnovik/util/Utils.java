/*
 * Holds shared helpers for a game built at a fixed design resolution and drawn on a different
 * screen size. `registered` stores the design-to-device scale factors and their inverses in the
 * single shared instance. The bitmap loaders, `getX`/`getY`, and the touch scalers all read those
 * factors, so `registered` must run first; until then the factors are zero. Static helpers cover
 * random numbers, point, circle and rectangle overlap tests, and lookup in a tile grid.
 */
package com.evnovik.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Utils {
	private static Random random = new Random();
	private static Utils instance = new Utils();

	private float scaleWidth;
	private float scaleHeight;
	private float scaleTouchX;
	private float scaleTouchY;

	public static int getRandom(int s) {
		// Gives 0 to s-1. The remainder may be negative, so abs folds it back; for example, -7 % 5
		// = -2 becomes 2.
		return Math.abs(random.nextInt() % s);
	}

	public static int getRandom(int min, int max) {
		// Both ends are inclusive: getRandom(3, 5) draws from 3 values, 0–2, then adds 3.
		return getRandom(max - min + 1) + min;
	}

	public final void registered(int KF_W, int KF_H, int SJ_W, int SJ_H) {
		// `scaleWidth`/`scaleHeight` map design size to device size. For an 800-wide design on a
		// 1280 screen, `scaleWidth` is 1.6 and the touch factor is 0.625, which turns a device
		// touch back into design coordinates.
		scaleWidth = (float) SJ_W / KF_W;
		scaleHeight = (float) SJ_H / KF_H;

		scaleTouchX = (float) KF_W / SJ_W;
		scaleTouchY = (float) KF_H / SJ_H;

	}

	public float getScaleWidth() {
		return scaleWidth;
	}

	public float getScaleHeight() {
		return scaleHeight;
	}

	public final float scaleTouchX(float x) {
		return scaleTouchX * x;
	}

	public final float scaleTouchY(float y) {
		return scaleTouchY * y;
	}

	public static Utils getInstance() {
		return instance;
	}

	public final int getAndroidSDKVersion() {
		int version = 0;
		try {
			version = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return version;
	}

	public static final boolean isSDcardExist() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public final boolean PieceIsAdjacent(int srcR, int srcC, int targetR,
			int targetC) {
		int r = Math.abs(srcR - targetR);
		int c = Math.abs(srcC - targetC);
		// Manhattan distance 1 means orthogonal neighbours only; diagonal cells give 2 and the
		// same cell gives 0.
		return r + c == 1;
	}

	public static final boolean PointInRound(float sx, float sy, float tx,
			float ty, int radius) {
		float cx = (sx - tx) * (sx - tx);
		float cy = (sy - ty) * (sy - ty);
		// Compares squared distances, avoiding a square root; a point exactly on the rim is
		// outside.
		return cx + cy < radius * radius;
	}

	public final boolean isCollisionWithCircle(float x1, float y1, float x2,
			float y2, int radius1, int radius2) {
		double sqrt = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
		// Circles that just touch count as colliding.
		return sqrt <= radius1 + radius2;
	}

	public final boolean isCollsionWithRect(float x1, float y1, int w1, int h1,
			float x2, float y2, int w2, int h2) {
		// Each branch rejects one side with no overlap; rectangles whose edges only touch are
		// treated as not colliding.
		if (x1 >= x2 && x1 >= x2 + w2) {
			return false;
		} else if (x1 <= x2 && x1 + w1 <= x2) {
			return false;
		} else if (y1 >= y2 && y1 >= y2 + h2) {
			return false;
		} else if (y1 <= y2 && y1 + h1 <= y2) {
			return false;
		}
		return true;
	}

	public static final boolean isCollsionWithRectCenter(float x1, float y1,
			int w1, int h1, float x2, float y2, int w2, int h2) {
		// Positions here are centres. (w1+w2)/2 is integer division, so widths 5 and 4 give a
		// threshold of 4.
		if (Math.abs(x1 - x2) < (w1 + w2) / 2
				&& Math.abs(y1 - y2) < (h1 + h2) / 2) {
			return true;
		}
		Log.i("dd", "x1="+x1);
		Log.i("dd", "y1="+y1);
		Log.i("dd", "w1="+w1);
		Log.i("dd", "h1="+h1);
		Log.i("dd", "x2="+x2);
		Log.i("dd", "y2="+y2);
		Log.i("dd", "w2="+w2);
		Log.i("dd", "h2="+h2);
		return false;
	}

	public final void showDialog(Activity activity, String title, String message) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.show();
	}

	public final String changeTimeMillisToTimeString(Long timeMillis) {
		// The hour field has 8 added, wrapped to 0-23. Example: 3,723,000 ms gives 9 hours, 2
		// minutes, 3 seconds.
		Long hour = (8 + timeMillis % (1000 * 60 * 60 * 24) / (60 * 60 * 1000)) % 24;
		Long minute = timeMillis % (60 * 60 * 1000) / (60 * 1000);
		Long second = timeMillis % (60 * 1000) / 1000;
		return hour + "小时" + minute + "分" + second + "秒";
	}

	public final Bitmap getChangeBitmapByID(Resources r, int bitmapID) {
		// Decodes at the resource's own density, then resamples by the registered factors.
		Bitmap pBitmap = getNewBitmap(r, bitmapID);

		Matrix matrix = new Matrix();
		matrix.reset();
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(pBitmap, 0, 0, pBitmap.getWidth(),
				pBitmap.getHeight(), matrix, true);
	}

	public final Bitmap getChangeBitmapByName(Resources r, String imgName,
			Activity activity) {
		int idx = r.getIdentifier(imgName, "drawable",
				activity.getPackageName());
		Bitmap pBitmap = getNewBitmap(r, idx);

		Matrix matrix = new Matrix();
		matrix.reset();
		matrix.postScale(scaleWidth, scaleHeight);

		return Bitmap.createBitmap(pBitmap, 0, 0, pBitmap.getWidth(), pBitmap
				.getHeight(), matrix, true);
	}

	public final Bitmap createChangeBitmapByName(Resources r, String imgName,
			Activity activity) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 carries no alpha channel, so transparent areas of the image decode as opaque.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		int idx = r.getIdentifier(imgName, "drawable",
				activity.getPackageName());

		InputStream is = r.openRawResource(idx);
		Bitmap pBitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Matrix matrix = new Matrix();
		matrix.reset();
		matrix.postScale(scaleWidth, scaleHeight);

		return Bitmap.createBitmap(pBitmap, 0, 0, pBitmap.getWidth(), pBitmap
				.getHeight(), matrix, true);
	}

	public final Bitmap createChangeBitmapByID(Resources r, int bitmapID) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		InputStream is = r.openRawResource(bitmapID);
		Bitmap pBitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Matrix matrix = new Matrix();
		matrix.reset();
		matrix.postScale(scaleWidth, scaleHeight);

		return Bitmap.createBitmap(pBitmap, 0, 0, pBitmap.getWidth(), pBitmap
				.getHeight(), matrix, true);
	}

	public final float getX(float orignX) {
		// A zero factor means `registered` has not run yet, so the coordinate passes through
		// unscaled.
		if (scaleWidth == 0) {
			return orignX;
		}
		orignX *= scaleWidth;
		return orignX;
	}

	public final float getY(float orignY) {
		if (scaleHeight == 0) {
			return orignY;
		}
		orignY *= scaleHeight;
		return orignY;
	}

	public final Bitmap getNewBitmap(Resources r, int bitmapID) {
		TypedValue value = new TypedValue();
		r.getValue(bitmapID, value, true);

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Targeting the resource's own density keeps the decoder from rescaling to the screen
		// density; only the later Matrix step scales.
		opts.inTargetDensity = value.density;
		return BitmapFactory.decodeResource(r, bitmapID, opts);
	}

	public static int isHit(int x, int y, int w, int h, int [][] map){
		// The grid width is taken from row 0. For example, x=130 with w=64 gives column 2;
		// anything left of, above, or past the grid returns -1.
		if(y<0 || y/h>=map.length ||x<0 || x/w>=map[0].length){
			return -1;
		}
		
		return map[y/h][x/w];
	}
}
