/*
 * Checks com.evnovik.util's Animation, ImageUtils, BtnReck and Utils on tiny bitmaps under
 * Robolectric. The frame helper draws red only in its left column, so a mirrored draw shows as red
 * in the right column and nothing in the left.
 */
package com.evnovik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawing and helper rules of com.evnovik.util, on plain input. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private static Bitmap leftColumnRed() {
		Bitmap frame = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		frame.setPixel(0, 0, Color.RED);
		frame.setPixel(0, 1, Color.RED);
		return frame;
	}

	@Test
	public void rotate180WithOffsetsDrawsOnlyTheMirroredFrame() {
		// One frame, no loop, an 80 ms frame time and a zero offset; with rotate180 set, each of
		// the three draw calls must put red at x 1 and leave x 0 empty.
		Animation animation = new Animation(new Bitmap[] { leftColumnRed() }, false, 0, 0, 80, new int[][] { { 0, 0 } });
		animation.rotate180 = true;
		for (int overload = 0; overload < 3; overload++) {
			Bitmap screen = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(screen);
			// draw_center at (1, 1) centres the 2x2 frame on the 2x2 screen, so all three calls
			// draw at the origin.
			if (overload == 0)
				animation.draw(canvas, null);
			else if (overload == 1)
				animation.draw(canvas, null, 0, 0);
			else
				animation.draw_center(canvas, null, 1, 1);
			assertEquals(Color.RED, screen.getPixel(1, 0));
			assertEquals(0, screen.getPixel(0, 0));
		}
	}

	@Test
	public void aSingleTimedFrameEndsOnItsFirstUpdate() {
		Animation animation = new Animation(new Bitmap[] { leftColumnRed() }, false, 0, 0, 80, null);
		// A single non-looping frame ends after one update.
		animation.upData();
		assertTrue(animation.GetIsEnd());
	}

	@Test
	public void imagesScaleByTheFractionalScreenRatio() {
		// An 800x480 design on a 720x480 screen scales width by 0.9 and keeps height, so 100x50
		// becomes 90x50.
		new ImageUtils(RuntimeEnvironment.getApplication(), 720, 480, 800, 480);
		Bitmap scaled = ImageUtils.scaleImg(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
		assertEquals(90, scaled.getWidth());
		assertEquals(50, scaled.getHeight());
	}

	@Test
	public void aCentredButtonReportsTheCentreItWasGiven() {
		// With Image_centre, the given x and y are the button's centre.
		BtnReck button = new BtnReck(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 240, 100, BtnReck.Image_centre);
		assertEquals(240, button.getInitCentreX(), 0);
		assertEquals(100, button.getInitCentreY(), 0);
	}

	@Test
	public void theClockHourWrapsAfterMidnight() {
		// Sixteen hours in milliseconds must format with every field zero.
		assertEquals("0小时0分0秒", Utils.getInstance().changeTimeMillisToTimeString(16 * 3600000L));
	}
}
