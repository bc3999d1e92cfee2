/*
 * Draws integers from a bitmap strip of ten equal digit cells, showing one cell at a time through
 * a clip. It also gives the drawn width and the digit count. The constructor only stores a context
 * in a static field.
 */
package com.evnovik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NumberUtil {
	//实例获得上下文文本
    static Context mContext = null;
    
    public NumberUtil(Context context) {
        mContext  = context;
    }
    /**绘制数字 0~9*/
     public static void drawNumber(Canvas canvas,Bitmap numberImg,int number,float x,float y,int gap, Paint paint){
    	 drawNumber(canvas,numberImg,number,x,y,gap,-1,paint);
     }
     
    public static void drawNumber(Canvas canvas,Bitmap imgnumber,int num, float x, float y,int gap,int digit,Paint paint){
		int offsetW = imgnumber.getWidth()/10;
		int offsetH= imgnumber.getHeight();

		int mark = 1;
		boolean necessary = false;
		if (digit == -1) {
			digit = GetDigit(num);
		} else {
			necessary = true;
		}

		for (int k = 0; k < digit; k ++) {
			mark *= 10;
		}

		// k runs from 10^digit down to 1. The first pass reads a zero above the top digit, which
		// is skipped when digit is counted automatically, so 305 draws 3, 0, 5. A fixed digit
		// forces zeros, so 7 with digit 2 draws 007. The n >= 0 test skips negative remainders,
		// and gap is the advance from one digit to the next.
		for (int k = mark; k > 0; k /= 10) {
			int n = num%(k*10)/k;
			if ((n>0||necessary||k==1)&&n>=0) {
				necessary = true;
				canvas.save();
				canvas.clipRect(x,y,x+offsetW,y+offsetH);
				canvas.drawBitmap(imgnumber, x-n*offsetW, y, paint);
				x+=gap;
				canvas.restore();
			}
		}
	}
    
    /** 
     * @param tuNum 单载 图片 个数
      @param dy 每个数字 之间的 距离
         
     * */
    public static float getNumberLength(Bitmap im,int num,int tuNum,int dy){
    	// This equals one cell plus (digits - 1) times dy; for example, 20-pixel cells, 3 digits
    	// and a dy of 22 give 64.
    	float res =im.getWidth()/tuNum*GetDigit(num)+(GetDigit(num)-1)*(dy-im.getWidth()/tuNum);
    	return res;
    }
    
    /**
     * Digits are counted by comparing against 10, 100 and so on, so 0 and any negative value
     * return 1.
     */
    public static int GetDigit(int n) {
		int p = 10;
		for (int i = 1; i < 19; i++) {
			if (n < p) {
				return i;
			} else {
				p *= 10;
			}
		}
		return 19;
	}
    
}
