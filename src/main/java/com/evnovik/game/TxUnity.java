/*
 * The base type for effects kept in TxManger's list, which are updated and drawn each frame.
 */
package com.evnovik.game;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Effect
 */
abstract class TxUnity {
	protected abstract void upDate();

	protected abstract void render(Canvas g, Paint paint);
}
