package com.jalmevel.android.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide cache of the fonts shipped in assets: each font file is loaded once and the same
 * Typeface is handed out afterwards.
 */
public class TypefaceCache {

	private static TypefaceCache sInstance;

	private final Context mContext;
	private final Map<String, Typeface> mFonts = new HashMap<String, Typeface>();

	private TypefaceCache(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized TypefaceCache getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new TypefaceCache(context);
		}
		return sInstance;
	}

	/**
	 * The font at the given path under assets, or null when there is no such font.
	 */
	public synchronized Typeface getAssetFont(String path) {
		if (path == null) {
			return null;
		}
		Typeface font = mFonts.get(path);
		if (font == null) {
			try {
				font = Typeface.createFromAsset(mContext.getAssets(), path);
			} catch (RuntimeException e) {
				return null;
			}
			mFonts.put(path, font);
		}
		return font;
	}
}
