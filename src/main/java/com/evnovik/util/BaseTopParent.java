/*
 * Declares the hooks a subclass must supply: loading, release, a per-frame update, drawing with a
 * canvas and paint, and touch handlers that return a boolean.
 */
package com.evnovik.util;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class BaseTopParent
{
	protected abstract void loading();

	protected abstract void release();

	protected abstract void upDate();

	protected abstract void render(Canvas g, Paint paint);

	protected abstract boolean touchDown(float x, float y);

	protected abstract boolean touchMove(float x, float y);

	protected abstract boolean touchUp(float x, float y);
}
