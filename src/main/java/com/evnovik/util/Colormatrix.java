/*
 * Builds Android ColorMatrix values: one that sets saturation, and one that rotates hue about the
 * red, green and blue axes by given degrees.
 */
package com.evnovik.util;

import android.graphics.ColorMatrix;

public class Colormatrix {

	public static ColorMatrix getChroma(float d) {

		ColorMatrix Chroma = new ColorMatrix();
		Chroma.setSaturation(d);
		return Chroma;
	}

	public static ColorMatrix getColourRGB(int R, int G, int B) {

		ColorMatrix ColourRGB = new ColorMatrix();
		ColorMatrix temp1 = new ColorMatrix();
		ColorMatrix temp2 = new ColorMatrix();
		ColourRGB.setRotate(0, R);// 0 is Red;
		temp1.setRotate(1, G);// 1 is Green;
		temp2.setRotate(2, B);// 2 is Blue;
		// postConcat applies its argument after the receiver, so the result rotates about red,
		// then blue, then green.
		temp2.postConcat(temp1);
		ColourRGB.postConcat(temp2);
		return ColourRGB;
	}
}
