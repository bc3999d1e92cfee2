/*
 * Draws a bitmap button on an Android canvas, hit-tests touches against it and, for movable kinds,
 * eases it toward a target position. A constructor fixes the kind in Type, the top-left x/y, the
 * size from the first bitmap, and the start and target points. render must be called each frame,
 * since the easing step runs only there. The touch methods set the shared down flag, which render
 * reads to pick index 1 (pressed) or 0 of an image array. An optional background is drawn centred
 * on the button, and setBase shifts both drawing and hit tests without changing x/y.
 */
package com.evnovik.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BtnReck {

	/**
	 * Hit-test size, taken from the bitmap (element 0 for arrays) in the constructors;
	 * changeBackGound does not update it, only setW/setH do.
	 */
	private float w, h;

	/**
	 * Extra touch margins for the expansion kind; half of each is added on every side, so 40
	 * widens a 100-pixel image's hit area to 140.
	 */
	private float expansion_w, expansion_h;

	boolean expansion;

	/**
	 * Kind codes stored in Type; only this one is public, so callers can pass it to the
	 * constructor that takes an int type.
	 */
	public final static int Image_centre = 6;

	private final int Image_btn = 1;

	private final int ImageS_Btn = 2;

	private final int Image_move = 3;

	private final int ImageS_move = 4;

	private final int Image_expansion = 5;

	private final int ImageS_Hids = 7;

	public float getW() {
		return w;
	}

	public void setW(float w) {
		this.w = w;
	}

	public float getH() {
		return h;
	}

	public void setH(float h) {
		this.h = h;
	}

	public float getInitTargetX() {
		return inittargetX;
	}

	public float getInitTargetY() {
		return inittargetY;
	}

	/**
	 * Pressed state: set by a hit in touch, cleared by a miss and by touchUp; render draws array
	 * index 1 while it is true.
	 */
	private boolean down = false;

	/**
	 * Point the easing step moves x/y toward; equal to x/y for kinds built to stay still.
	 */
	private float TargetX = -1, TargetY = -1;

	/**
	 * Start point, set only by the move and hidden-pair constructors and otherwise left at -1;
	 * init() and hide() return to it.
	 */
	private float initX = -1, initY = -1;

	/**
	 * Target given to a move constructor, restored by show().
	 */
	private float inittargetX = -1, inittargetY = -1;

	/**
	 * Centre at construction; stays -1 for the move and hidden-pair kinds, whose constructors do
	 * not set it.
	 */
	private float initCentreX = -1, initCentreY = -1;

	/**
	 * Second start point of the hidden-pair kind, targeted by hide(1).
	 */
	private float initX1 = -1, initY1 = -1;

	private int Type = -1;

	/**
	 * Top-left corner before the base offset is added.
	 */
	private float x, y;

	/**
	 * Foreground image; render prefers im over imarray when both are set.
	 */
	private Bitmap im;

	private Bitmap[] imarray;

	/**
	 * Preferred over backGoundBitmaps by render when both are set.
	 */
	private Bitmap backGoundBitmap = null;

	private Bitmap[] backGoundBitmaps;

	public float getInitCentreX() {
		return initCentreX;
	}

	public float getInitCentreY() {
		return initCentreY;
	}

	private boolean hide = false;

	/**
	 * Jumps x/y back to the start point for the two move kinds while keeping the target, so later
	 * renders replay the slide; other kinds are left alone.
	 */
	public void init() {
		switch (Type) {
		case Image_move:
			y = initY;
			x = initX;
			break;
		case ImageS_move:
			y = initY;
			x = initX;
			break;

		}
	}

	/**
	 * Swaps the foreground without changing w/h or the hit area, and ignores null. Because render
	 * prefers im, the array overload shows only while im is null.
	 */
	public void changeBackGound(Bitmap im) {
		if (im != null) {
			this.im = im;
		}
	}

	public void changeBackGound(Bitmap[] im) {
		if (im != null) {
			imarray = im;
		}
	}

	/**
	 * Sets only the bitmap; the touch flag and rectangle from an earlier two-argument call stay in
	 * force.
	 */
	public void setBackGound(Bitmap im) {
		backGoundBitmap = im;
	}

	public void setBackGound(Bitmap[] im) {
		backGoundBitmaps = im;
	}

	/**
	 * Clears both backgrounds but keeps backGoundTouch and the stored rectangle, so hit tests
	 * still use that rectangle.
	 */
	public void setBackGoundNull() {
		backGoundBitmap = null;
		backGoundBitmaps = null;
	}

	/**
	 * Background hit rectangle, in the same unshifted coordinates as x/y; computed once when a
	 * background is set with touch true.
	 */
	private float backGound_x = 0;

	private float backGound_y = 0;

	private float backGound_w = 0;

	private float backGound_h = 0;

	private boolean backGoundTouch = false;

	/**
	 * With touch true the hit rectangle becomes the background's box centred on the button's
	 * current centre, and moving the button later leaves it in place. Example: centre (200, 100)
	 * and a 51x30 bitmap give x = 200 - 25 = 175 (integer halving) and y = 85. A null bitmap or
	 * touch false turns background hit testing off.
	 */
	public void setBackGound(Bitmap im, boolean touch) {
		backGoundTouch = touch;
		backGoundBitmap = im;
		if (touch && backGoundBitmap != null) {
			backGound_x = getcentre_x() - backGoundBitmap.getWidth() / 2;
			backGound_y = getcentre_y() - backGoundBitmap.getHeight() / 2;
			backGound_w = backGoundBitmap.getWidth();
			backGound_h = backGoundBitmap.getHeight();
		} else {
			backGoundTouch = false;
		}
	}

	/**
	 * Same as the single-bitmap form, sized from element 0; when touch is true the array must be
	 * non-null with at least one element.
	 */
	public void setBackGound(Bitmap[] im, boolean touch) {
		backGoundTouch = touch;
		backGoundBitmaps = im;
		if (touch && backGoundBitmaps[0] != null) {
			backGound_x = getcentre_x() - backGoundBitmaps[0].getWidth() / 2;
			backGound_y = getcentre_y() - backGoundBitmaps[0].getHeight() / 2;
			backGound_w = backGoundBitmaps[0].getWidth();
			backGound_h = backGoundBitmaps[0].getHeight();
		} else {
			backGoundTouch = false;
		}
	}

	public boolean getHide() {
		return hide;
	}

	/**
	 * Button kinds ignore this; other kinds target the start point and slide there over the next
	 * renders, and hide stays true until show().
	 */
	public void hide() {
		if (Type == Image_btn || Type == ImageS_Btn) {

		} else {
			hide = true;
			TargetX = initX;
			TargetY = initY;
		}

	}

	/**
	 * Acts only for the hidden-pair kind: ind 0 targets the first start point, 1 the second, and
	 * other values change nothing.
	 */
	public void hide(int ind) {
		if (Type == ImageS_Hids) {
			switch (ind) {
			case 0:
				if (Type == Image_btn || Type == ImageS_Btn) {

				} else {
					hide = true;
					TargetX = initX;
					TargetY = initY;
				}
				break;
			case 1:
				if (Type == Image_btn || Type == ImageS_Btn) {

				} else {
					hide = true;
					TargetX = initX1;
					TargetY = initY1;
				}
			default:
				break;
			}

		}

	}

	/**
	 * Sends the button back toward its original target; button kinds ignore it.
	 */
	public void show() {
		if (Type == Image_btn || Type == ImageS_Btn) {

		} else {
			hide = false;
			TargetX = inittargetX;
			TargetY = inittargetY;
		}
	}

	/**
	 * Hit test with strict bounds, so a point exactly on an edge misses. The box is the background
	 * rectangle when background touch is on, otherwise x, y, w, h; both are shifted by the base
	 * offset, and the expansion kind widens the box by half its margin per side. down is set to
	 * the result.
	 */
	private boolean touch(float _x, float _y) {
		boolean found = false;
		if (backGoundTouch) {
			switch (Type) {
			case Image_expansion:
				// Example: backGound_x 100, width 50, expansion_w 20 and BaseX 0 accept x strictly
				// between 90 and 160.
				if (_x > backGound_x - expansion_w / 2 + BaseX
						&& _x < backGound_x + backGound_w + expansion_w / 2
								+ BaseX
						&& _y > backGound_y - expansion_h / 2 + BaseY
						&& _y < backGound_y + backGound_h + expansion_h / 2
								+ BaseY) {
					found = true;
					down = true;
				} else {
					down = false;
				}
				break;
			default:
				if (_x > backGound_x + BaseX
						&& _x < backGound_x + backGound_w + BaseX
						&& _y > backGound_y + BaseY
						&& _y < backGound_y + backGound_h + BaseY) {
					found = true;
					down = true;
				} else {
					down = false;
				}
				break;
			}

		} else {
			switch (Type) {
			case Image_expansion:
				if (_x > x - expansion_w / 2 + BaseX
						&& _x < x + w + expansion_w / 2 + BaseX
						&& _y > y - expansion_h / 2 + BaseY
						&& _y < y + h + expansion_h / 2 + BaseY) {
					found = true;
					down = true;
				} else {
					down = false;
				}
				break;
			default:
				if (_x > x + BaseX && _x < x + w + BaseX && _y > y + BaseY
						&& _y < y + h + BaseY) {
					found = true;
					down = true;
				} else {
					down = false;
				}
				break;
			}

		}
		return found;

	}

	public boolean touchDown(float _x, float _y) {
		boolean found = false;
		if (touch(_x, _y)) {
			found = true;
		} else {
			down = false;
		}
		return found;

	}

	public boolean touchMove(float _x, float _y) {
		boolean found = false;
		if (touch(_x, _y)) {
			found = true;
		} else {
			down = false;

		}
		return found;

	}

	/**
	 * Reports whether the release landed inside, and clears down in both cases so render shows the
	 * normal image again.
	 */
	public boolean touchUp(float _x, float _y) {
		boolean found = false;
		if (touch(_x, _y)) {
			down = false;
			found = true;
		} else {
			down = false;
		}
		return found;
	}

	// Moves a fifth of the remaining distance toward the target each frame.
	private void UpMoveDate() {
		// Button kinds never move. Example: x 0 toward target 100 gives 20, 36, 48.8 over three
		// renders, closing in geometrically rather than in a fixed number of steps.
		if (Type == Image_btn || Type == ImageS_Btn)
			;
		else if (TargetX != x || TargetY != y) {
			float vx = (TargetX - x) / 5;
			x += vx;
			float vy = (TargetY - y) / 5;
			y += vy;
		}

	}

	/**
	 * Whole-pixel offset added when drawing and hit testing, leaving x/y unchanged; setBaseInit
	 * resets it to zero.
	 */
	private int BaseX = 0;

	private int BaseY = 0;

	public void setBase(int x, int y) {
		BaseX = x;
		BaseY = y;
	}

	public void setBaseInit() {
		BaseX = 0;
		BaseY = 0;
	}

	/**
	 * Each kind draws the background centred on the button and then the foreground at its
	 * top-left, both shifted by the base. Only the move, centre and default kinds run the easing
	 * step first, so buttons and the expansion kind stay put. With an array, index 1 is drawn
	 * while down, so a pressed array needs two elements.
	 */
	public void render(Canvas g, Paint paint) {

		switch (Type) {
		case Image_centre:
			UpMoveDate();
			if (backGoundBitmap != null) {
				ImageUtils.render_CentreImg(g, backGoundBitmap,
						getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
			} else if (backGoundBitmaps != null) {
				if (down) {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[1],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				} else {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[0],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				}
			}
			if (im != null) {
				g.drawBitmap(im, x + BaseX, y + BaseY, paint);
			} else if (imarray != null) {
				if (down) {
					g.drawBitmap(imarray[1], x + BaseX, y + BaseY, paint);
				} else {
					g.drawBitmap(imarray[0], x + BaseX, y + BaseY, paint);

				}
			}
			break;
		case ImageS_move:
			UpMoveDate();
			if (backGoundBitmap != null) {
				ImageUtils.render_CentreImg(g, backGoundBitmap,
						getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
			} else if (backGoundBitmaps != null) {
				if (down) {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[1],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				} else {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[0],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				}
			}
			if (im != null) {
				g.drawBitmap(im, x + BaseX, y + BaseY, paint);
			} else if (imarray != null) {
				if (down) {
					g.drawBitmap(imarray[1], x + BaseX, y + BaseY, paint);
				} else {
					g.drawBitmap(imarray[0], x + BaseX, y + BaseY, paint);

				}
			}
			break;
		case Image_btn:
			if (backGoundBitmap != null) {
				ImageUtils.render_CentreImg(g, backGoundBitmap,
						getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
			} else if (backGoundBitmaps != null) {
				if (down) {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[1],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				} else {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[0],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				}
			}
			if (im != null) {
				g.drawBitmap(im, x + BaseX, y + BaseY, paint);
			} else if (imarray != null) {
				if (down) {
					g.drawBitmap(imarray[1], x + BaseX, y + BaseY, paint);
				} else {
					g.drawBitmap(imarray[0], x + BaseX, y + BaseY, paint);

				}
			}
			break;
		case ImageS_Btn:
			if (backGoundBitmap != null) {
				ImageUtils.render_CentreImg(g, backGoundBitmap,
						getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
			} else if (backGoundBitmaps != null) {
				if (down) {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[1],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				} else {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[0],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				}
			}
			if (im != null) {
				g.drawBitmap(im, x + BaseX, y + BaseY, paint);
			} else if (imarray != null) {
				if (down) {
					g.drawBitmap(imarray[1], x + BaseX, y + BaseY, paint);
				} else {
					g.drawBitmap(imarray[0], x + BaseX, y + BaseY, paint);

				}
			}

			break;
		case Image_move:
			UpMoveDate();
			if (backGoundBitmap != null) {
				ImageUtils.render_CentreImg(g, backGoundBitmap,
						getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
			} else if (backGoundBitmaps != null) {
				if (down) {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[1],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				} else {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[0],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				}
			}
			if (im != null) {
				g.drawBitmap(im, x + BaseX, y + BaseY, paint);
			} else if (imarray != null) {
				if (down) {
					g.drawBitmap(imarray[1], x + BaseX, y + BaseY, paint);
				} else {
					g.drawBitmap(imarray[0], x + BaseX, y + BaseY, paint);

				}
			}
			break;
		case Image_expansion:
			if (backGoundBitmap != null) {
				ImageUtils.render_CentreImg(g, backGoundBitmap,
						getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
			} else if (backGoundBitmaps != null) {
				if (down) {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[1],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				} else {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[0],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				}
			}
			if (im != null) {
				g.drawBitmap(im, x + BaseX, y + BaseY, paint);
			} else if (imarray != null) {
				if (down) {
					g.drawBitmap(imarray[1], x + BaseX, y + BaseY, paint);
				} else {
					g.drawBitmap(imarray[0], x + BaseX, y + BaseY, paint);

				}
			}
			break;
		default:
			UpMoveDate();
			if (backGoundBitmap != null) {
				ImageUtils.render_CentreImg(g, backGoundBitmap,
						getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
			} else if (backGoundBitmaps != null) {
				if (down) {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[1],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				} else {
					ImageUtils.render_CentreImg(g, backGoundBitmaps[0],
							getcentre_x() + BaseX, getcentre_y() + BaseY, paint);
				}
			}
			if (im != null) {
				g.drawBitmap(im, x + BaseX, y + BaseY, paint);
			} else if (imarray != null) {
				if (down) {
					g.drawBitmap(imarray[1], x + BaseX, y + BaseY, paint);
				} else {
					g.drawBitmap(imarray[0], x + BaseX, y + BaseY, paint);

				}
			}
			break;
		}

	}

	/**
	 * Still button: the target equals the position, and the initial centre uses integer halving of
	 * the bitmap size.
	 */
	public BtnReck(Bitmap im, float x, float y) {
		this.im = im;
		this.x = x;
		this.y = y;
		w = im.getWidth();
		h = im.getHeight();
		TargetX = this.x;
		TargetY = this.y;
		Type = Image_btn;
		initCentreY = y + this.im.getHeight() / 2;
		initCentreX = x + this.im.getWidth() / 2;

	}

	/**
	 * Two-state button: element 0 sets the size and element 1 is drawn while pressed.
	 */
	public BtnReck(Bitmap[] im, float x, float y) {
		imarray = im;
		this.x = x;
		this.y = y;
		w = imarray[0].getWidth();
		h = imarray[0].getHeight();
		TargetX = this.x;
		TargetY = this.y;
		Type = ImageS_Btn;
		initCentreY = y + imarray[0].getHeight() / 2;
		initCentreX = x + imarray[0].getWidth() / 2;

	}

	/**
	 * Sliding kind: starts at (x, y) and eases toward the target over successive renders.
	 */
	public BtnReck(Bitmap[] im, float x, float y, float targetx, float targety) {
		imarray = im;
		this.x = x;
		this.y = y;
		w = imarray[0].getWidth();
		h = imarray[0].getHeight();
		TargetX = targetx;
		TargetY = targety;
		initX = x;
		initY = y;
		inittargetX = targetx;
		inittargetY = targety;
		Type = ImageS_move;
	}

	public BtnReck(Bitmap im, float x, float y, float targetx, float targety) {
		this.im = im;
		this.x = x;
		this.y = y;
		w = im.getWidth();
		h = im.getHeight();
		TargetX = targetx;
		TargetY = targety;
		initX = x;
		initY = y;
		inittargetX = targetx;
		inittargetY = targety;
		Type = Image_move;

	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public BtnReck(final Bitmap[] imStartGame, int fs_wx, int fs_hx,
			int image_centre) {

	}

	/**
	 * Expansion kind: w and h here are the extra touch margins, and the size comes from the
	 * bitmap. The target stays -1, but render never moves this kind.
	 */
	public BtnReck(Bitmap im, float x, float y, float w, float h,
			boolean expansion) {
		this.im = im;
		this.x = x;
		this.y = y;
		this.w = im.getWidth();
		this.h = im.getHeight();
		Type = Image_expansion;
		expansion_w = w;
		expansion_h = h;
		this.expansion = expansion;
		initCentreY = y + this.im.getHeight() / 2;
		initCentreX = x + this.im.getWidth() / 2;

	}

	/**
	 * Centre case example: a 100x40 bitmap at (200, 300) gets top-left (150, 280) and initial
	 * centre (200, 300). Any other type code takes x, y as the top-left.
	 */
	public BtnReck(Bitmap im, float x, float y, int type) {
		switch (type) {
		case Image_centre:
			this.im = im;
			this.x = x - this.im.getWidth() / 2;
			this.y = y - this.im.getHeight() / 2;
			w = im.getWidth();
			h = im.getHeight();
			TargetX = this.x;
			TargetY = this.y;
			Type = Image_centre;
			initCentreY = y;
			initCentreX = x;
			break;
		default:
			this.im = im;
			this.x = x;
			this.y = y;
			w = im.getWidth();
			h = im.getHeight();
			TargetX = this.x;
			TargetY = this.y;
			Type = type;
			initCentreY = y + this.im.getHeight() / 2;
			initCentreX = x + this.im.getWidth() / 2;
			break;
		}
	}

	/**
	 * Hidden-pair kind: x[0], y[0] is the start and x[1], y[1] the alternate point for hide(1), so
	 * both arrays need two elements; it begins sliding toward the target.
	 */
	public BtnReck(Bitmap[] im, float[] x, float[] y, float targetx,
			float targety) {
		imarray = im;
		this.x = x[0];
		this.y = y[0];
		w = imarray[0].getWidth();
		h = imarray[0].getHeight();
		TargetX = targetx;
		TargetY = targety;
		initX = x[0];
		initY = y[0];
		initX1 = x[1];
		initY1 = y[1];
		inittargetX = targetx;
		inittargetY = targety;
		Type = ImageS_Hids;
	}

	/**
	 * Float halving, unlike the integer halving in the constructors and background setup.
	 */
	public float getcentre_x() {
		return x + w / 2;
	}

	public float getcentre_y() {
		return y + h / 2;
	}

	/**
	 * Caller-assigned tag returned by getId.
	 */
	private int Id = 0;

	public int getId() {
		return Id;
	}

	public void setId(int i) {
		Id = i;
	}

}
