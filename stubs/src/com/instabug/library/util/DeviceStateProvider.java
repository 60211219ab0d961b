// Stand-in for Instabug's internal DeviceStateProvider (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.util;

import android.os.Build;

public final class DeviceStateProvider {
    private DeviceStateProvider() {
    }

    /** The API level the device runs. */
    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }
}
