/*
 * Converts dp to pixels by the system display density, and colours an activity's status bar.
 */
package com.jalmevel.android.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public final class DisplayUtils {

	private DisplayUtils() {
	}

	public static float convertDpToPixelFloat(float dp) {
		return dp * Resources.getSystem().getDisplayMetrics().density;
	}

	public static int convertDpToPixel(int dp) {
		// Rounds to the nearest pixel: at density 2.75, 3 dp is 8.25, so it gives 8 px.
		return Math.round(convertDpToPixelFloat(dp));
	}

	public static void setStatusBarColour(Activity activity, int colourRes) {
		// Without this flag the window draws no status bar colour.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colourRes));
	}
}
