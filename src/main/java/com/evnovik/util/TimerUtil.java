/*
 * Counts down a fixed number of milliseconds against the wall clock, using two independent pause
 * flags: `paused`, set by `start`/`pause`, and `appPaused`, set by `notifyStarted`/`notifyPaused`.
 * Time runs only while both are false. `pauseTime` is stamped only on the change from running to
 * frozen, and `startTime` is pushed forward by the frozen span only on the change back. Remaining
 * time is `startTime + millisecond - now`, held constant while frozen and clamped at zero.
 */
package com.evnovik.util;

public class TimerUtil {

	private long millisecond;

	private boolean paused;

	private long pauseTime;

	private long startTime;

	private boolean appPaused;

	/**
	 * `reset` leaves the timer paused at the full duration, so nothing counts down until `start`
	 * is called.
	 */
	public TimerUtil(long m) {
		setMillis(m);
		reset();
	}

	public static long MSForSecond(float Second) {
		return (long) (Second * 1000);
	}

	public static long MSForMinutes(float Minutes) {
		return (long) (Minutes * 60 * 1000);
	}

	public static long MSForHour(int Hour) {
		// Whole hours only, computed in int arithmetic before widening to long.
		return Hour * 60 * 1000 * 60;
	}

	public void reset() {
		paused = true;
		// Equal stamps make the frozen remainder exactly `millisecond`. For example, with 3000 ms,
		// reset at t=1000, then `start` at t=1500 sets `startTime` to 1500. At t=2500 the
		// remainder is 1500+3000-2500 = 2000.
		startTime = pauseTime = System.currentTimeMillis();
	}

	public void timeout() {
		// A zero start puts `startTime + millisecond` far below the clock, so every getter reports
		// 0.
		startTime = 0;
	}

	public void setMillis(long m) {
		this.millisecond = m;
	}

	public void AddSurplusMillis(long m) {
		setSurplusMillis(getSurplusMillis() + m);
	}

	public long getMillis() {
		return millisecond;
	}

	public void setSurplusMillis(long m) {
		pauseTime = System.currentTimeMillis();
		// Chosen so the remainder is `m` at this moment whether running or frozen, since both
		// formulas reduce to `startTime + millisecond - pauseTime`.
		startTime = pauseTime + m - millisecond;
	}

	public long getSurplusMillis() {
		long now = System.currentTimeMillis();
		long result = startTime + millisecond - now
				+ ((!paused && !appPaused) ? 0 : now - pauseTime);
		if (result <= 0) {
			result = 0;
		}
		return result;
	}

	public long getSurplusSecond() {
		long now = System.currentTimeMillis();
		long result = startTime + millisecond - now
				+ ((!paused && !appPaused) ? 0 : now - pauseTime);
		if (result <= 0) {
			result = 0;
		}
		return result / 1000;
	}


	public long getSurplusMinute() {
		long now = System.currentTimeMillis();
		long result = startTime + millisecond - now
				+ ((!paused && !appPaused) ? 0 : now - pauseTime);
		if (result <= 0) {
			result = 0;
		}
		return result / 60000;

	}

	public void start() {
		if (!paused) {
			return;
		}
		paused = false;
		if (!appPaused) {
			// If the app is still paused, the shift is deferred to `notifyStarted`, which also
			// checks `paused`.
			startTime += System.currentTimeMillis() - pauseTime;
		}
	}

	public void pause() {
		if (paused) {
			return;
		}
		paused = true;

		if (!appPaused) {
			pauseTime = System.currentTimeMillis();
		}
	}

	public boolean paused() {
		return paused;
	}

	public void notifyStarted() {
		if (!appPaused) {
			return;
		}

		appPaused = false;

		if (!paused) {
			startTime += System.currentTimeMillis() - pauseTime;
		}
	}

	public void notifyPaused() {
		if (appPaused) {
			return;
		}

		appPaused = true;

		if (!paused) {
			pauseTime = System.currentTimeMillis();
		}
	}

}
