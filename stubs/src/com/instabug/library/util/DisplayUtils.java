// Stands in for the Instabug SDK internal com.instabug.library.util.DisplayUtils
// (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** Height of the activity's display, in pixels. */
    public static int getDisplayHeightInPx(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
