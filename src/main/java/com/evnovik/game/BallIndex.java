/*
 * Draws a centred row of MaxIndex indicator bitmaps near the bottom of the screen. The slot
 * matching the last value given to UpDate_Index uses imBall[1] and every other slot uses
 * imBall[0], so imBall needs at least two entries, and all slots are spaced by the width of
 * imBall[0].
 */
package com.evnovik.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import st.game11.cn.MyView;

class BallIndex {

    private Bitmap[] imBall;
    private int MaxIndex = 0;
    private int Index;

    private final float gap =20;

    public BallIndex(Bitmap[] im,int MaxIndex) {

        imBall=im;

        BallWight=imBall[0].getWidth();

        this.MaxIndex=MaxIndex;

        AllBallLenght=BallWight*MaxIndex;

        // Total width is the balls plus the gaps between them: a width of 20 and MaxIndex 3 give
        // 60 + 2*20 = 100, so Start_x is half the screen width minus 50.
        AllLength =AllBallLenght+(MaxIndex-1)*gap;

        Start_x= MyView.KF_SW/2-AllLength/2;

    }
    private float AllLength;
    private float AllBallLenght;

    /**
     * Field initializers run before the constructor body wherever they are declared, so this 0
     * never overwrites the width set in the constructor.
     */
    private float BallWight=0;
    private float Start_x;
    private float Start_y=MyView.KF_SH-30;

    public void  render(Canvas g, Paint paint)
    {
        for (int i = 0; i < MaxIndex; i++)
        {
            if (i==Index)
            {
                g.drawBitmap(imBall[1], Start_x + i * (BallWight + gap), Start_y, paint);
            } else
            {
                g.drawBitmap(imBall[0], Start_x + i * (BallWight + gap), Start_y, paint);
            }
        }

    }

    public void UpDate_Index(int index)
    {
        this.Index = index;
    }

}
