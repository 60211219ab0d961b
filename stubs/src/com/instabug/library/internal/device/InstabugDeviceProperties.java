// Stand-in for Instabug's device properties helper (com.instabug.library:instabug, not served): called
// members only.
package com.instabug.library.internal.device;

import android.content.Context;

public final class InstabugDeviceProperties {
    private InstabugDeviceProperties() {
    }

    /** A device whose smallest screen width is 600dp or more counts as a tablet. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
