/*
 * Contract for looking up a device id and a platform id from a Context.
 */
package com.jalmevel.android.utils;

import android.content.Context;

public interface DeviceIdFetcher {
    public String getDeviceId(Context context);
    public String getPlatformId(Context context);
}
