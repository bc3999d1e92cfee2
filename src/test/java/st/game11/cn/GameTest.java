package st.game11.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.evnovik.game.MainMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part: builds MyActivity on the 800x480 landscape device of robolectric.properties,
 * feeds it touches through MyView and Back keys through onKeyDown, and reads MyView's off-screen
 * buffer. Taps are in design coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MyActivity> controller;
	protected MyActivity activity;
	protected MyView view;

	@Before
	public void startGame() {
		// A fresh process starts with these; an earlier test in this JVM may have changed them.
		MainMenu.canvasIndex = MainMenu.mainMenuIndex;
		Sound.Sound = Sound.Music = Sound.MusicAddSound = true;
		// Without media info Robolectric's MediaPlayer.create returns null.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		controller = Robolectric.buildActivity(MyActivity.class).setup();
		activity = controller.get();
		view = MyView.mySurfaceView;
		settle(200);
	}

	@After
	public void pauseGame() {
		// Never destroyed: onDestroy ends the process. Pausing stops this game's updates.
		controller.pause();
	}

	/** Lets the render thread run and the main looper catch up. */
	protected void settle(long millis) {
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	private void touch(int action, long down, float x, float y) {
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
				x * MyActivity.SJ_SW / MyView.KF_SW, y * MyActivity.SJ_SH / MyView.KF_SH, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A real down and up at one point, then a pause. */
	protected void tap(float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, down, x, y);
		touch(MotionEvent.ACTION_UP, down, x, y);
		settle(150);
	}

	/** A finger drawn from one point to another in steps, then lifted. */
	protected void drag(float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, down, x1, y1);
		// 10 px a step, so the fling speed left at the end is small.
		int steps = (int) Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1)) / 10;
		for (int i = 1; i <= steps; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			touch(MotionEvent.ACTION_MOVE, down, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, down, x2, y2);
		settle(150);
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle(100);
	}

	protected static boolean musicPlaying() {
		return Sound.mediaPlayer.isPlaying();
	}

	/** Clicks a button of the dialog shown last, as a user would. */
	protected void click(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		settle(100);
	}

	/** A copy of the screen as the render thread last drew it. */
	protected Bitmap screen() {
		// Two equal copies in a row show that no frame was being drawn in between.
		Bitmap last = view.buf.copy(Bitmap.Config.ARGB_8888, false);
		for (int i = 0; i < 100; i++) {
			Bitmap next = view.buf.copy(Bitmap.Config.ARGB_8888, false);
			if (next.sameAs(last))
				return next;
			last = next;
		}
		return last;
	}

	/** Waits up to timeout ms for the condition, letting the game run. */
	protected boolean waitFor(long timeout, BooleanSupplier condition) {
		for (long t = 0; t < timeout; t += 50) {
			if (condition.getAsBoolean())
				return true;
			settle(50);
		}
		return condition.getAsBoolean();
	}
}
