package com.evnovik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimerUtilTest {
	@Test
	public void countsDownOnlyWhileStartedAndKeepsTheRestWhenPaused() throws Exception {
		TimerUtil timer = new TimerUtil(1000);
		Thread.sleep(60);
		assertEquals(1000, timer.getSurplusMillis());
		timer.start();
		Thread.sleep(120);
		long left = timer.getSurplusMillis();
		assertTrue(left <= 880 && left > 700);
		timer.pause();
		Thread.sleep(120);
		assertEquals(left, timer.getSurplusMillis(), 5);
		timer.start();
		Thread.sleep(60);
		assertTrue(timer.getSurplusMillis() <= left - 60);
		timer.setSurplusMillis(0);
		assertEquals(0, timer.getSurplusMillis());
		timer.setSurplusMillis(500);
		assertEquals(500, timer.getSurplusMillis(), 5);
	}
}
