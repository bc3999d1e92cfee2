/*
 * Lays out level buttons on a grid of screen-wide pages placed side by side, unlocks them from one
 * stored progress count, and scrolls them sideways by drag and a decaying glide. The constructor
 * computes the page count and cell size but leaves the button list empty. setPadding derives the
 * gaps and calls cread to build the buttons, so it must run before positions mean anything;
 * showChosslevel also rebuilds them. touchScroll moves the buttons and pauses the glide. After
 * release, upDate decays the leftover step and then snaps to a page through changePage and
 * BackLocation. touchUp and onSingleTapUp return the tapped level number.
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evnovik.util.BtnImage;
import com.evnovik.util.ConfigUtil;
import com.evnovik.util.ImageUtils;
import com.evnovik.util.NumberUtil;

import java.util.ArrayList;

import st.game11.cn.MyView;

public class ChossLevelDifferentUnity {

	/**
	 * Last constructed instance, set at the end of the constructor.
	 */
	public static ChossLevelDifferentUnity object;
	private int MaxHNumber = 0;
	private int MaxLNumber = 0;
	private int MaxNumber = 0;
	/**
	 * Number of screen-wide pages: the ceiling of MaxNumber over the cells per page.
	 */
	private int PageNumber = 0;
	/**
	 * Page last chosen by BackLocation, which the ball indicator shows.
	 */
	private int Page = 0;
	private float paddingUp = 0;
	private float paddingDown = 0;
	private float paddingLeft = 0;
	private float paddingRight = 0;
	/**
	 * Space between cells, horizontally and vertically, computed in setPadding.
	 */
	private float GadX = 0;
	private float GadY = 0;
	private float UnitW = 0;
	private float UnitH = 0;
	private BallIndex ballIndex;
	private ArrayList<BtnImage> buttonList = new ArrayList<BtnImage>();
	private Bitmap im_Pass[][];
	private Bitmap im_CanPlay[][];
	private Bitmap im_lock[][];
	private Bitmap numberBitmap;
	private Bitmap ballBitmap[];
	private boolean canMove = true;
	private float glideGap = 0;
	/**
	 * Last horizontal drag step, truncated to an int; upDate keeps moving the buttons by it while
	 * it decays.
	 */
	private int distance = 0;
	private boolean touchScroll = false;
	/**
	 * Holds one int, read by loadInt, which cread treats as the number of levels already passed.
	 */
	private ConfigUtil configUtil = new ConfigUtil(MyView.context, "jilu111");

	public ChossLevelDifferentUnity(Bitmap number, Bitmap im_pass[][],
			Bitmap im_Canplayer[][], Bitmap im_Lock[][], int MaxL, int MaxH,
			int MaxNumber) {
		// Since save subtracts one, this stores 99 whenever the stored count is lower.
		save(100);
		this.im_Pass = im_pass;
		MaxHNumber = MaxH;
		MaxLNumber = MaxL;
		this.MaxNumber = MaxNumber;
		this.numberBitmap = number;

		// Ceiling division: 20 levels on a 4 by 3 page give 20 % 12 = 8, so 20 / 12 + 1 = 2 pages.
		PageNumber = MaxNumber % (MaxHNumber * MaxLNumber) == 0 ? MaxNumber
				/ (MaxHNumber * MaxLNumber)
				: MaxNumber / (MaxHNumber * MaxLNumber) + 1;
		// A single page has nowhere to scroll, so render hides the page dots.
		if (this.PageNumber == 1) {
			canMove = false;
		}
		this.im_CanPlay = im_Canplayer;
		this.im_lock = im_Lock;
		// Every cell is laid out with the size of the first frame of the first passed image.
		if (this.im_Pass != null) {
			UnitW = im_Pass[0][0].getWidth();
			UnitH = im_Pass[0][0].getHeight();
		}
		loading();
		object = this;
	}

	public void loading() {
		ballBitmap = new Bitmap[2];
		ballBitmap[0] = ImageUtils.getImgFromAssets("IndexBall", "ball.png");
		ballBitmap[1] = ImageUtils.getImgFromAssets("IndexBall", "ball1.png");
		ballIndex = new BallIndex(ballBitmap, PageNumber);
	}

	/**
	 * Resets the drag totals and rebuilds the buttons at their home positions, with page zero on
	 * screen.
	 */
	public void showChosslevel() {
		this.setGlideGap(0);
		distance = 0;
		cread();
	}

	public void save(int value) {
		// Only ever raises the stored count: save(6) stores 5 when 3 is stored and does nothing
		// when 7 is.
		value--;
		if (value > configUtil.loadInt()) {
			configUtil.saveInt(value);
		}

	}

	// 生成按钮
	public void cread() {
		// Empties the list first, so a rebuild replaces the buttons instead of adding to them.
		buttonList.removeAll(buttonList);
		for (int i = 0; i < MaxNumber; i++) {
			 
			// Levels below the stored count get passed images, the level equal to it gets playable
			// images, and later levels get lock images and refuse touch; the button ID is the
			// zero-based level index.
			if (configUtil.loadInt() > i) {
				BtnImage tempBtnImage = new BtnImage(im_Pass[i],
						getXForL(getLForNumber(i)), getYForH(getHForNumber(i)));
				tempBtnImage.setID(i);
				buttonList.add(tempBtnImage);
			} else if (configUtil.loadInt() == i) {
				// Without playable images, the current level falls back to its passed images.
				if (im_CanPlay == null)
					im_CanPlay = im_Pass;
				BtnImage tempBtnImage = new BtnImage(im_CanPlay[i],
						getXForL(getLForNumber(i)), getYForH(getHForNumber(i)));
				tempBtnImage.setID(i);
				buttonList.add(tempBtnImage);
			} else if (configUtil.loadInt() < i) {
				BtnImage tempBtnImage = new BtnImage(im_lock[i],
						getXForL(getLForNumber(i)), getYForH(getHForNumber(i)));
				tempBtnImage.setID(i);
				tempBtnImage.setCanTouch(false);
				buttonList.add(tempBtnImage);
			}

		}
	}

	private int getPageForNumber(int Number) {
		// Zero-based page holding a level: with 12 cells per page, level 13 is on page 1.
		return (Number) / (MaxHNumber * MaxLNumber);
	}

	private int getLForNumber(int Number) {
		// Column counted across all pages, so page p starts at column p*MaxLNumber: level 13 with
		// 4 columns gives 13 % 4 + 4 = 5.
		return (Number) % MaxLNumber + getPageForNumber(Number) * MaxLNumber;
	}

	private int getHForNumber(int Number) {
		// Row within the level's own page: level 13 gives (13 - 12) / 4 = 0.
		return (Number - (getPageForNumber(Number) * MaxHNumber * MaxLNumber))
				/ MaxLNumber;
	}

	// 获取X y
	private float getXForL(int L) {
		// Each full page of columns moves one screen width right, and the column inside its page
		// steps by gap plus cell width: column 5 with 4 columns lands at KF_SW + (GadX + UnitW) +
		// paddingLeft.
		return L / MaxLNumber * MyView.KF_SW + (L % MaxLNumber)
				* (GadX + UnitW) + paddingLeft;
	}

	private float getYForH(int H) {
		return H * (GadY + UnitH) + paddingUp;
	}

	public void setPadding(float Up, float Down, float Left, float Right) {
		paddingUp = Up;
		paddingDown = Down;
		paddingRight = Right;
		paddingLeft = Left;
		// Spreads the spare width over the gaps between columns so the outer columns meet the left
		// and right padding; this needs at least two columns.
		GadX = (MyView.KF_SW - paddingLeft - paddingRight - im_Pass[0][0]
				.getWidth()
				* MaxLNumber)
				/ (MaxLNumber - 1);
		// Splits the spare height into one gap per row, and getYForH places each gap after its
		// row.
		GadY = (MyView.KF_SH - paddingUp - paddingDown - im_Pass[0][0]
				.getHeight()
				* MaxHNumber)
				/ MaxHNumber;
		cread();
	}

	public void render(Canvas g, Paint paint) {

		for (int i = 0; i < buttonList.size(); i++) {
			BtnImage tempBtnImage = buttonList.get(i);
			// Skips buttons whose centre lies more than half a cell beyond either screen edge,
			// which leaves out buttons on other pages.
			if (tempBtnImage.getcentre_x() < -UnitW / 2.F) {
				continue;
			}
			if (tempBtnImage.getcentre_x() > UnitW / 2.F + MyView.KF_SW)
				continue;
			tempBtnImage.render(g, paint);

			if (numberBitmap != null) {
				// Numbers are drawn only on touchable buttons, centred on the button; the digit
				// strip is split into ten glyphs of equal width.
				if (buttonList.get(i).getCanTouch()) {
					float temp = NumberUtil.getNumberLength(numberBitmap,
							buttonList.get(i).getId() + 1, 10, (numberBitmap
									.getWidth() / 10));
					NumberUtil.drawNumber(g, numberBitmap, (buttonList.get(i)
							.getId() + 1), (buttonList.get(i).getcentre_x() - temp / 2),
							(buttonList.get(i).getcentre_y() - numberBitmap
									.getHeight() / 2),
							(numberBitmap.getWidth() / 10), paint);
				}
			}
		}
		if (canMove)
			ballIndex.render(g, paint);

	}

	public void upDate() {
		if (!touchScroll) {
			// After release the leftover step shrinks by a tenth each frame, e.g. 50, 45, 41, 37,
			// and is zeroed once its size is 10 or less.
			if (Math.abs(distance) >= 10) {
				distance += -(distance / 10);
			}
			if (Math.abs(distance) <= 10) {
				distance = 0;
			}
			for (int i = 0; i < buttonList.size(); i++) {
				BtnImage temp = buttonList.get(i);
				float tempX = temp.getcentre_x();
				tempX -= distance;
				temp.changeLocationForCentre(tempX, temp.getcentre_y());

			}
			ballIndex.UpDate_Index(Page);
			// Once motion stops it snaps to a page, and it repeats this on every idle frame.
			if (distance == 0)
				changePage();
		}
	}

	private void changePage() {
		// Needs at least one button. The page comes from where the last button sits: on 2 pages
		// with KF_SW 800, a last button at x 1000 gives 2 - 1.25 = 0.75, truncated to page 0.
		BtnImage temp = buttonList.get(buttonList.size() - 1);
		BackLocation((int) (PageNumber - temp.getcentre_x() / MyView.KF_SW));

	}

	public void touchScroll(float x1, float y1, float x2, float y2,
			float distanceX, float distanceY) {
		// Flags an active drag so upDate holds off the glide until touchUp or onSingleTapUp clears
		// the flag.
		touchScroll = true;
		distance = (int) (distanceX);
		for (int i = 0; i < buttonList.size(); i++) {
			BtnImage temp = buttonList.get(i);
			float tempX = temp.getcentre_x();
			tempX -= distanceX;
			temp.changeLocationForCentre(tempX, temp.getcentre_y());
		}
		// Sums the whole drag; touchUp and onSingleTapUp reset it to zero.
		setGlideGap(getGlideGap() - distanceX);
	}

	public void touchDown(float x, float y) {
		for (int i = 0; i < buttonList.size(); i++) {
		}
	}

	public void touchMove(float x, float y) {
		for (int i = 0; i < buttonList.size(); i++) {
			buttonList.get(i).touchMove(x, y);
		}

	}

	public int onSingleTapUp(float x, float y) {
		// Returns the one-based level of the first button that reports a hit, or -1; a hit in this
		// first loop returns without clearing the drag flag.
		for (int i = 0; i < buttonList.size(); i++) {
			if (buttonList.get(i).touchUp(x, y)) {
				return buttonList.get(i).getId() + 1;
			}
		}
		touchScroll = false;
		this.setGlideGap(0);
		ballIndex.UpDate_Index(Page);
		for (int i = 0; i < buttonList.size(); i++) {
			if (buttonList.get(i).touchUp(x, y)) {
				return buttonList.get(i).getId() + 1;
			}
		}
		return -1;
	}

	public void BackLocation(int page) {
		// Clamps page into 0 to PageNumber - 1, moves every button to its home cell shifted left
		// by whole screens, and records the page.
		if (page < 0) {
			page = 0;
		}
		if (page >= PageNumber) {
			page = PageNumber - 1;
		}
		for (int i = 0; i < buttonList.size(); i++) {
			float temp = getXForL(getLForNumber(buttonList.get(i).getId()));
			buttonList.get(i).changeLocation(temp - MyView.KF_SW * page,
					getYForH(getHForNumber(buttonList.get(i).getId())));
		}

		Page = page;
	}

	public int touchUp(float x, float y) {
		int result = -1;
		// Clearing the flag lets upDate resume the glide; the result is the first hit button's
		// level number, or -1.
		touchScroll = false;
		this.setGlideGap(0);
		ballIndex.UpDate_Index(Page);
		for (int j = 0; j < buttonList.size(); j++) {
			if (buttonList.get(j).touchUp(x, y)) {
				result = buttonList.get(j).getId() + 1;
				break;
			}
		}
		return result;
	}

	public float getGlideGap() {
		return glideGap;
	}

	public void setGlideGap(float glideGap) {
		this.glideGap = glideGap;
	}
}
