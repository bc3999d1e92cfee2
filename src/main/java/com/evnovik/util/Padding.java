/*
 * Gives a rectangle inside the design screen, MyView.KF_SW by KF_SH, after subtracting four
 * margins, together with the rectangle's centre. chageDate recomputes them from the constructor
 * and from every setter, so the getters match the current margins. The screen size is read only at
 * those moments.
 */
package com.evnovik.util;

import st.game11.cn.MyView;

public class Padding {
	private int ReckWight;
	private int ReckHight;
	private int PaddingDown;
	private int PaddingLeft;
	private int PaddingRight;
	private int PaddingUp;
	private int CentreX=0;        //中心点X坐标
	private int CentreY=0;        //中心点Y坐标
	
	public Padding(int up, int down, int left, int right){
		this.PaddingDown=down;
		this.PaddingLeft=left;
		this.PaddingRight=right;
		this.PaddingUp=up;
		chageDate();
		
	}
	
	public void chageDate(){
		// For example, on a 480-wide screen with left 20 and right 40, the width is 420 and
		// CentreX is 230. Margins larger than the screen give negative sizes.
		this.ReckHight=MyView.KF_SH-PaddingDown-PaddingUp;
		this.ReckWight=MyView.KF_SW-PaddingLeft-PaddingRight;
		this.CentreX=this.ReckWight/2+PaddingLeft;
		this.CentreY=this.ReckHight/2+PaddingUp;
	}
	
	
	
	public int getCentreY() {
		return CentreY;
	}

	public int getCentreX() {
		return CentreX;
	}

	public int getReckHight() {
		return ReckHight;
	}
	public int getReckWight() {
		return ReckWight;
	}
	public int getPaddingDown() {
		return PaddingDown;
	}
	public void setPaddingDown(int paddingDown) {
		PaddingDown = paddingDown;
		chageDate();
	}
	public int getPaddingLeft() {
		return PaddingLeft;
	}
	public void setPaddingLeft(int paddingLeft) {
		PaddingLeft = paddingLeft;
		chageDate();
	}
	public int getPaddingUp() {
		return PaddingUp;
	}
	public void setPaddingUp(int paddingUp) {
		PaddingUp = paddingUp;
		chageDate();
	}
	public int getPaddingRight() {
		return PaddingRight;
	}
	public void setPaddingRight(int paddingRight) {
		PaddingRight = paddingRight;
		chageDate();
	}
	
	

}
