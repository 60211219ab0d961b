/*
 * Declares JNI entry points into the native filters library, which NativeImageProcessor loads and
 * sets up with initFilters before any filter call. Each filter takes the bitmap to work on and
 * returns nothing, so its output can only go into that bitmap.
 */
package com.jalmevel.android.graphics;

import android.graphics.Bitmap;

public class NativeFilters 
{
	public static native void startProfiling();
	public static native void stopProfiling();
	public static native void initFilters();
	
	public static native void colorBalanceMidtones(Bitmap image, float cyan_red, float magenta_green, float yellow_blue);
	
	public static native void colorFillMultiplyFilter(Bitmap image, int colorFill, float opacity);
	public static native void colorFillOverlayFilter(Bitmap image, int colorFill, float opacity);
	public static native void adjustRGBFilter(Bitmap image, float r, float g, float b);
	public static native void adjustHSLFilter(Bitmap image, float h, float s, float l);
	public static native void contrastFilter(Bitmap image, float contrast);
	public static native void blackAndWhiteFilter(Bitmap image);
	
}
