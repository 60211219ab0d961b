// Stands in for the Instabug SDK internal com.instabug.library.internal.servicelocator.CoreServiceLocator
// (com.instabug.library:instabug, not served): called members only. Hands out the SDK's preference files (plain
// private SharedPreferences of the app) and its keyed ordered executor.
package com.instabug.library.internal.servicelocator;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.screenshot.analytics.CommonAnalyticsCollector;
import com.instabug.library.util.threading.OrderedExecutorService;
import com.instabug.library.util.threading.PoolProvider;

public final class CoreServiceLocator {
    private CoreServiceLocator() {
    }

    public static SharedPreferences getInstabugSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static OrderedExecutorService getOrderedExecutor() {
        return PoolProvider.getInstance().getOrderedExecutor();
    }

    private static CommonAnalyticsCollector commonAnalyticsCollector;

    /** The one collector of the SDK-wide screenshot counters, made on first use. */
    public static synchronized CommonAnalyticsCollector getCommonAnalyticsCollector() {
        if (commonAnalyticsCollector == null) {
            commonAnalyticsCollector = new CommonAnalyticsCollector();
        }
        return commonAnalyticsCollector;
    }
}
