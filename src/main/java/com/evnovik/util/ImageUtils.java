/*
 * Static drawing helpers for a Canvas-based game: anchored text, digit strips, sprite cells,
 * rotated and scaled bitmaps, rounded corners and reflections, plus loading bitmaps from assets
 * and resources. The constructor copies the context and the screen and design sizes into static
 * fields. The loaders, scaleImg and makeText read those fields, so an instance must be created
 * before any of them is called. Methods that rotate or clip wrap the change in save and restore,
 * so the canvas state does not leak into later draws.
 */
package com.evnovik.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/** 提供所有的图像相关的处理 */
public class ImageUtils {

	/**
	 * Anchor values are bit flags combined with |, but drawString tests only RIGHT, HCENTER, TOP
	 * and VCENTER. PNG and JPG reuse the values 1 and 2 and are read only by the image-type
	 * switch.
	 */
	public static final int BASELINE = 64;
	public static final int BOTTOM = 32;
	public static final int HCENTER = 1;
	public static final int JPG = 2;
	public static final int LEFT = 4;
	public static final int PNG = 1;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int VCENTER = 2;

	/**
	 * These are shared by every caller, and each new instance overwrites them.
	 */
	static Context mContext = null;
	private static int screenWidth = 0; // 记录手机屏幕的宽
	private static int screenHight = 0; // 记录手机屏幕的高
	private static int developWidth = 0;// 游戏开发的画面尺寸
	private static int developHight = 0;

	public ImageUtils(Context context, int ScreenWidth, int ScreenHight, int DevelopWidth, int DevelopHight) {
		mContext = context;
		screenWidth = ScreenWidth;
		screenHight = ScreenHight;
		developWidth = DevelopWidth;
		developHight = DevelopHight;
	}

	/**Toast信息*/
	public static void makeText(String text){
		Toast.makeText(mContext,text,Toast.LENGTH_SHORT).show();
		
	}

	/**在屏幕上绘制字符串
	 * @param x X坐标
	 * @param y Y坐标
	 * @param anchor 锚点: RIGHT右边 | HCENTER水平居中 | TOP | VCENTER垂直居中
	 **/
	public static void drawString(Canvas canvas, Paint paint, String text, int x, int y, int anchor) {
		// The text is shifted left by its full width for RIGHT, by half for HCENTER, and not at
		// all otherwise, with RIGHT taking precedence. Vertically, TOP shifts it down by the full
		// font height and VCENTER by half. For example, a width of 40 with HCENTER moves x left by
		// 20.
		int xx = (int) paint.measureText(text);
		int yy = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);
		if ((anchor & RIGHT) == 0) {
			if ((anchor & HCENTER) != 0) {
				xx >>= 1;
			} else {
				xx = 0;
			}
		}
		x = x - xx;
		if ((anchor & TOP) == 0) {
			if ((anchor & VCENTER) != 0) {
				yy >>= 1;
			} else {
				yy = 0;
			}
		}
		
		// drawText treats the y value as the baseline, so with no vertical flag y is the baseline
		// itself.
		canvas.drawText(text, x, y + yy, paint);
	}


	/**根据要绘制的数字切割图片*/
	public static Bitmap getNumBitmap(Bitmap im,int getNum){
		//获得图像的宽
		float imwight =im.getWidth();
		// The strip is cut into ten equal slices holding digits 0 to 9 from left to right, with
		// the slice width truncated to whole pixels. A value under 10 gets slice 0 as a leading
		// zero, so 7 becomes 07. A value from 10 to 99 becomes 42 from slices 4 and 2, and 100 or
		// more returns null. A negative value indexes outside the array and throws.
		Bitmap[] temp=new Bitmap[10];
		Bitmap numBitmap=null;
		for(int i=0;i<temp.length;i++){
			//x y 起始点 w h 生成子图的宽 高
			temp[i]=Bitmap.createBitmap(im, (int) (i*(imwight/10.0f)), 0, (int)(imwight/10.0f), im.getHeight());
		}
		//剪切所需的部分显示输出
		if(getNum<10){
			numBitmap=mergeBitmap(temp[0],temp[getNum],2);
		}
		else if(getNum<100){
			int shiwei = getNum/10;
			int gewei = getNum - shiwei*10;
			numBitmap=mergeBitmap(temp[shiwei],temp[gewei],2);
		}
		 
		
		return numBitmap;
	}
	/* 合并Bitmap */
	private static Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap,int digit) {
		// The output is the first width times digit, and the second bitmap is drawn at an x equal
		// to its own width, so the two slices must be the same width to sit side by side.
		Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth()*digit,firstBitmap.getHeight(),firstBitmap.getConfig());
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(firstBitmap, new Matrix(), null);
		canvas.drawBitmap(secondBitmap, secondBitmap.getWidth(), 0, null);
		return bitmap;
	}

	/**移动图片调用 */
	public static Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap,int x,int y) {
		// The output has the size of the first bitmap. The second is centred on it and then moved
		// by (x, y), and anything outside the first bitmap's bounds is cut off.
		Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(),firstBitmap.getConfig());
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(firstBitmap, 0,0, null);
		canvas.drawBitmap(secondBitmap, firstBitmap.getWidth() / 2 - secondBitmap.getWidth() / 2+x,firstBitmap.getHeight() / 2 - secondBitmap.getHeight() / 2+y, null);
		return bitmap;
	}

	// 缩放图像 适应不同分辨率
	public static Bitmap scaleImg(Bitmap bm) {
		int width = bm.getWidth();
		int height = bm.getHeight();

		// Each side is scaled by the screen-to-design ratio and truncated to whole pixels before
		// being turned back into a factor. For example, a 100-pixel width with screen 1080 and
		// design 720 becomes 150. Nonzero design sizes must have been set by the constructor.
		int newWidth1 = (int) (width * ((float) screenWidth / developWidth));
		int newHeight1 = (int) (height * ((float) screenHight / developHight));
		float scaleWidth = (float) newWidth1 / width;
		float scaleHeight = (float) newHeight1 / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
	}

	// 从assets获得图像
	public static Bitmap getImgFromAssets(String fileName, String imggeName) {
		// The name must already include its extension. On an IOException the stack trace is
		// printed and null is returned.
		String temp = fileName + "/" + imggeName;
		Bitmap image = null;
		AssetManager am = mContext.getResources().getAssets();
		try {
			InputStream iStream = am.open(temp);
			image = BitmapFactory.decodeStream(iStream);
			iStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	// 从assets获得png图像
	public static Bitmap getImgFromAssetsFile(String fileName, String imggeName) {
		String temp = fileName + "/" + imggeName;
		Bitmap image = null;
		AssetManager am = mContext.getResources().getAssets();
		try {
			InputStream iStream = am.open(temp + ".png");
			image = BitmapFactory.decodeStream(iStream);
			iStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	// 从assets获得指定类型(PNG/JPG)的图像
	public static Bitmap getImgFromAssetsFile(String fileName, String imggeName, int imType) {
		String temp = fileName + "/" + imggeName;
		Bitmap image = null;
		AssetManager am = mContext.getResources().getAssets();
		try {

			InputStream iStream;
			// Any imType other than PNG or JPG opens nothing and returns null.
			switch (imType) {
			case PNG:
				iStream = am.open(temp + ".png");
				image = BitmapFactory.decodeStream(iStream);
				iStream.close();
				
			break;
			case JPG:
				iStream = am.open(temp + ".jpg");
				image = BitmapFactory.decodeStream(iStream);
				iStream.close();
				
				break;

			default:
				break;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	public static Bitmap createBitmap(int id) {
		Resources r = mContext.getResources();
		return BitmapFactory.decodeResource(r, id);
	}

	public static Bitmap readBitmap(int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel and has no alpha channel, so transparent areas of the
		// source do not stay transparent.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = mContext.getResources().openRawResource(resId);
		Bitmap bm = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bm;
	}
	public static Bitmap readBitmap(String name){
		// getIdentifier returns 0 for an unknown drawable name, and opening resource 0 throws
		// Resources.NotFoundException.
		return readBitmap(mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName()));
	}

	// 释放图像资源
	public static void Shifang_bitmap(Bitmap _im) {
		// The check stops a second recycle of the same bitmap; a null argument throws a
		// NullPointerException.
		if (!_im.isRecycled()) {
			_im.recycle();
		}
	}

	/* 绘制随机颜色的圆环 */
	public static void paintArc(Canvas canvas, float x, float y, int r, Paint paint){
		Random ran = new Random();
		paint.setColor(Color.RED);
		// nextInt() % 255 lies in -254..254, so abs plus 1 gives 1..255. With red fixed at 255 and
		// green equal to blue, the colour ranges from deep red to white; the earlier setColor is
		// overwritten.
		int color = Math.abs(ran.nextInt() % 255) + 1;
		paint.setARGB(255, 255, color, color);
		paint.setAntiAlias(true);
		// These settings stay on the caller's paint after the call.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2f);

		canvas.drawCircle(x, y, r, paint);

	}


	/*============================================= render图像操作函数*/
	public static void render_CentreImg(Canvas canvas, Bitmap im,float x,float y, Paint paint){
		// Half the width and height are taken with integer division, so odd sizes are off centre
		// by up to half a pixel.
		canvas.drawBitmap(im,x-im.getWidth()/2, y-im.getHeight() / 2, paint);
	}
	/* 角度旋转图像操作函数*/
	public static void render_RotateImg(Canvas canvas, Bitmap im,float x,float y,float x_hub,float y_hub, double angle, Paint paint){
		//备份当前的坐标系统,并将坐标系统与图片绑定并且进行变化
		canvas.save();                 						              //保存当前canvas
		// The angle is in degrees and turns around (x_hub, y_hub) rather than around the image
		// itself; restore undoes the turn for later draws.
		canvas.rotate((float) angle, x_hub, y_hub);                //将画布的坐标系统转换
		canvas.drawBitmap(im, x, y, paint);
		canvas.restore();

	}

	/* 缩放，角度旋转 还原图像操作函数 */
	// x y 目标图像中心点X Y坐标
	// x_hub,y_hub 旋转中心 X Y坐标
	// sx,sy 目标图像的宽 高
	// a 旋转角度
	// paint 画笔

	public static void render_RotateImg(Canvas canvas, Bitmap im,float x,float y,float x_hub,float y_hub,float sx,float sy, float a, Paint paint){
		// The top-left corner comes from the centre and the target size, and the whole bitmap is
		// stretched into sx by sy before the rotation about the hub.
		float left=x-sx/2;
		float top=y-sy/2;
		canvas.save();                 						              //保存当前canvas
		canvas.rotate(a,x_hub,y_hub);                //将画布的坐标系统转换
		Rect src = new Rect(0, 0, im.getWidth(), im.getHeight());	//源图区域
		RectF dst = new RectF(left, top,left+sx,top+sy);  //目标区域
		canvas.drawBitmap(im, src, dst, paint);
		canvas.restore();
	}
	// x y 图像上(dx,dy)点绘制到的目标X Y坐标
	// dx,dy 图像上的旋转中心 X Y坐标
	// angle 旋转角度
	// paint 画笔
	public static void render_RotateImg1(Canvas canvas,Bitmap im,float x,float y,float dx,float dy, float angle, Paint paint){
		Matrix m=new Matrix();
		// Moving (dx, dy) to the origin, rotating, and then moving to (x, y) spins the image about
		// that point. With dx and dy at the centre of a 64 by 64 image, it turns in place at (x,
		// y).
		m.postTranslate(-dx, -dy);	
		m.postRotate(angle);
		m.postTranslate(x, y);
		canvas.drawBitmap(im, m, paint);
	}
	// 水平翻转后旋转绘制
	// x y 图像上(dx,dy)点绘制到的目标X Y坐标
	// dx,dy 图像上的旋转中心 X Y坐标
	// angle 旋转角度
	// paint 画笔
	public static void render_RotateImg2(Canvas canvas,Bitmap im,float x,float y,float dx,float dy, float angle, Paint paint){
		Matrix m=new Matrix();
		// The shift by minus the width followed by a scale of -1 maps column px to width minus px,
		// so the mirrored image stays at 0 to width, and (dx, dy) refers to a point in the
		// mirrored image.
		m.postTranslate(-im.getWidth(), 0);
		m.postScale(-1, 1);
		m.postTranslate(-dx, -dy);
		m.postRotate(angle);
		m.postTranslate(x,y);
		canvas.drawBitmap(im, m, paint);
	}

	/*绘制精灵,图像分块显示*/
	// x y 要绘制到目标图像左上角X Y坐标
	// ix,iy 选择源图中带绘制区域的起始坐标X和Y
	// w h 要绘制到目标图中的 宽和长
	// paint 画笔

	public static void render_Img(Canvas canvas, Bitmap im,float x,float y,
								  float ix,float iy,float w,float h,Paint p){
		canvas.save();                 						              //保存当前canvas
		// The clip limits output to the w by h cell. Drawing the whole bitmap offset by (ix, iy)
		// shows only that cell, with no scaling.
		canvas.clipRect(x,y,x+w,y+h);
		canvas.drawBitmap(im, x-ix, y-iy, p);
		canvas.restore();

	}
	/*绘制精灵,图像分块显示*/
	// x y 要绘制到目标图像左上角X Y坐标
	// ix,iy 选择源图中带绘制区域的起始坐标X和Y
	// w h 要绘制到目标图中的 宽和长
	// pain 画笔

	public static void render_Img(Canvas canvas, Bitmap im,float x,float y,
								  int ix,int iy,int w,int h,Paint pain){
		// Int arguments select this overload, which copies the same w by h cell through a
		// source-to-destination rectangle without clipping; float arguments select the clipping
		// version.
		Rect src = new Rect(ix, iy, ix+w, iy+h);	//源图区域
		RectF dst = new RectF(x,y, w+x,h+y);  //目标区域
		canvas.drawBitmap(im, src, dst, pain);				      //绘制该区域

	}
	/*指定区域图像赋值操作函数*/

	public static void render_Region(Canvas canvas, Bitmap im,int _x,int _y,int _ix,int _iy,int _w,int _h,float sx,float sy, Paint pain){
		Matrix m=new Matrix();
		m.postScale(sx, sy);	
		m.postTranslate(_x, _y);
		// A new filtered bitmap of the scaled region is allocated on every call. The region must
		// lie within the image, or createBitmap throws.
		Bitmap tempimg=Bitmap.createBitmap(im,_ix,_iy,_w,_h,m,true);
		canvas.drawBitmap(tempimg, _x, _y, pain);
	}

	//以x,y为中心按sx,sy的宽高绘制图片
	public static void render_Zoom(Canvas canvas, Bitmap im,float x,float y,float sx,float sy, Paint p){
		// A null image draws nothing. The destination is sx by sy centred on (x, y), because x -
		// sx/2 + sx equals x + sx/2.
		if(im!=null){
			Rect src = new Rect(0, 0,im.getWidth(),im.getHeight());
			RectF dst = new RectF(x-sx/2, y-sy/2, x-sx/2+sx,y-sy/2+sy);
			canvas.drawBitmap(im, src, dst, p);
		}
	}
	/*放大缩小绘制图像函数*/
	// x y 要绘制到目标图像左上角X Y坐标
	// ix,iy 选择源图中带绘制区域的起始坐标X和Y
	// w h 源图中绘制区域的 宽和长
	// sx sy 绘制要拉伸的倍数
	// paint 画笔

	public static void paintImage(Canvas canvas,Bitmap im,float x,float y,
								  int ix,int iy,int w,int h,float sx,float sy,Paint p){
		Rect src = new Rect(ix, iy, ix + w, iy + h);	//源图区域
		// The destination is the source cell times the stretch factors; for example, a 32 by 32
		// cell with sx and sy of 2 is drawn at 64 by 64.
		RectF dst = new RectF(x, y, w * sx + x, h * sy + y);  //目标区域
		canvas.drawBitmap(im, src, dst, p);
	}

	/** 生成圆角图片
	 * @param bitmap 原图
	 * @return bitmap 圆角图片, 失败时返回原图
	 * */
	public static Bitmap GetRoundedCornerBitmap(Bitmap bitmap) 
	{
		Bitmap bitmap1 = null;
		try
		{ 
			bitmap1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap1);

			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
			paint.setAntiAlias(true);
			// The bitmap starts fully transparent and gets an opaque black rounded rectangle of
			// radius 14. SRC_IN then keeps the source pixels only where that shape is opaque,
			// which rounds the corners.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.BLACK); 
			canvas.drawRoundRect(rectF, 14, 14, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); 
			Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			canvas.drawBitmap(bitmap, src, rect, paint);
			return bitmap1;
		} 
		catch(Exception e)
		{

			// Any Exception, for example from a zero-sized bitmap, returns the original; an
			// OutOfMemoryError is an Error and is not caught here.
			return bitmap;
		}
	}

	public static Bitmap createReflectionImageWithOrigin(Bitmap bitmap) {
    	final int reflectionGap =  4;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        
        Matrix matrix = new Matrix();   
        matrix.preScale(1, -1);   
       
        // The flip matrix mirrors the bottom half of the image vertically. An odd height is halved
        // with truncation, so a height of 101 gives a 50-row reflection and a 151-row output.
        Bitmap reflectionImage = Bitmap.createBitmap(bitmap, 0, height/2, width, height/2, matrix, false);   
       
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height/2), Bitmap.Config.ARGB_8888);   
       
        Canvas canvas = new Canvas(bitmapWithReflection);   
        canvas.drawBitmap(bitmap, 0, 0, null);    
        Paint deafalutPaint = new Paint();   
        // The gap between the image and the reflection is filled with a default Paint, which is
        // opaque black.
        canvas.drawRect(0, height, width, height + reflectionGap, deafalutPaint);   
       
        canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);  
       
        Paint paint = new Paint();   
        // The alpha falls from 0x70 at the top of the reflection area to 0 at its bottom. Under
        // DST_IN the pixels already drawn keep only that fraction of their alpha, so the gap and
        // the reflection fade out downward.
        LinearGradient shader = new LinearGradient(0, bitmap.getHeight(), 0,   
                bitmapWithReflection.getHeight() + reflectionGap, 0x70ffffff, 0x00ffffff,   
                Shader.TileMode.CLAMP);   
        paint.setShader(shader);   
       
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));   
      
        canvas.drawRect(0, height, width, bitmapWithReflection.getHeight() + reflectionGap, paint);   
       
        return bitmapWithReflection;   
    }
	
}
