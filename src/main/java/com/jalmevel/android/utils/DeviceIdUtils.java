/*
 * Gives static access to one DeviceIdFetcher that is chosen on the first call to either method.
 * Below Gingerbread it uses DefaultDeviceIdFetcher, and otherwise GingerbreadDeviceIdFetcher. The
 * first creation happens under the class lock with a re-check, and later calls skip the lock and
 * forward straight to the stored fetcher.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.os.Build;

import com.jalmevel.android.utils.gingerbread.GingerbreadDeviceIdFetcher;

public class DeviceIdUtils {

    /**
     * Shared by both methods; it is set once and never reset.
     */
    private static DeviceIdFetcher fetcher = null;

    public static final String getDeviceId(Context context){
        String id = null;
        if( fetcher != null ){
            id = fetcher.getDeviceId(context);
        }else{
            synchronized (DeviceIdUtils.class) {
                // Re-checked because another thread may have created the fetcher while this one
                // waited for the lock.
                if( fetcher != null ){
                    id = fetcher.getDeviceId(context);
                }else{
                    // GINGERBREAD is API level 9, so levels 1 through 8 get the default fetcher.
                    if( Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ){
                        fetcher = new DefaultDeviceIdFetcher();
                    }else{
                        fetcher = new GingerbreadDeviceIdFetcher();
                    }
                    id = fetcher.getDeviceId(context);
                }
            }
        }
        return id;
    }

    public static final String getPlatformId(Context context){
        String id = null;
        if( fetcher != null ){
            id = fetcher.getPlatformId(context);
        }else{
            synchronized (DeviceIdUtils.class) {
                if( fetcher != null ){
                    id = fetcher.getPlatformId(context);
                }else{
                    if( Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ){
                        fetcher = new DefaultDeviceIdFetcher();
                    }else{
                        fetcher = new GingerbreadDeviceIdFetcher();
                    }
                    id = fetcher.getPlatformId(context);
                }
            }
        }
        return id;
    }

}
