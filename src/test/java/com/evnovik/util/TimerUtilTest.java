/*
 * Checks TimerUtil against the wall clock: a new timer holds its time until start, counts down
 * only while started, keeps its rest while paused, and counts on from a value set while running.
 * Lower bounds use the measured elapsed time, because sleeps can overrun.
 */
package com.evnovik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimerUtilTest {
	@Test
	public void countsDownOnlyWhileStartedAndKeepsTheRestWhenPaused() throws Exception {
		TimerUtil timer = new TimerUtil(60000);
		Thread.sleep(60);
		assertEquals(60000, timer.getSurplusMillis());
		// 60000 ms reads as one minute.
		assertEquals(1, timer.getSurplusMinute());
		long started = System.currentTimeMillis();
		timer.start();
		Thread.sleep(120);
		long left = timer.getSurplusMillis();
		// The upper bound comes from the sleep and the lower bound from the real time since start.
		assertTrue(left <= 60000 - 120 && left >= 60000 - (System.currentTimeMillis() - started));
		timer.pause();
		long kept = timer.getSurplusMillis();
		assertTrue(kept <= left);
		Thread.sleep(120);
		assertEquals(kept, timer.getSurplusMillis());
		timer.start();
		Thread.sleep(60);
		assertTrue(timer.getSurplusMillis() <= kept - 60);
		timer.setSurplusMillis(0);
		assertEquals(0, timer.getSurplusMillis());
		long set = System.currentTimeMillis();
		// Set while started, the new value starts counting down at once.
		timer.setSurplusMillis(500);
		long rest = timer.getSurplusMillis();
		assertTrue(rest <= 500 && rest >= 500 - (System.currentTimeMillis() - set));
	}
}
