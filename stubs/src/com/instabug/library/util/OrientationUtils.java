// Stands in for the Instabug SDK internal com.instabug.library.util.OrientationUtils
// (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.util;

import android.content.Context;
import android.content.res.Configuration;

public final class OrientationUtils {
    private OrientationUtils() {
    }

    /** Whether the context's current configuration is landscape. */
    public static boolean isInLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
