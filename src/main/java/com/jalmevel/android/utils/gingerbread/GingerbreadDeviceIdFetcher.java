/*
 * Supplies device and platform identifiers by asking a shared default fetcher first and, only when
 * it returns an empty string, falling back to the hardware serial number, with a null serial
 * turned into an empty string.
 */
package com.jalmevel.android.utils.gingerbread;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.jalmevel.android.utils.DefaultDeviceIdFetcher;
import com.jalmevel.android.utils.DeviceIdFetcher;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class GingerbreadDeviceIdFetcher implements DeviceIdFetcher {

    private static final DefaultDeviceIdFetcher defaultFetcher = new DefaultDeviceIdFetcher();

    @Override
    public String getDeviceId(Context context) {
        String id = defaultFetcher.getDeviceId(context);
        // Only an exactly empty result triggers the fallback; a null from the default fetcher does
        // not match "" and is returned unchanged.
        if ("".equals(id)) {
            id = Build.SERIAL == null ? "" : Build.SERIAL;
        }
        return id;
    }

    @Override
    public String getPlatformId(Context context) {
        String id = defaultFetcher.getPlatformId(context);
        if ("".equals(id)) {
            id = Build.SERIAL == null ? "" : Build.SERIAL;
        }
        return id;
    }

}
