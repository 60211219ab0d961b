// Stands in for the Instabug SDK internal com.instabug.apm.di.ServiceLocator (com.instabug.library:instabug-apm,
// not served): called members only. Hands out APM's logger and the app context.
package com.instabug.apm.di;

import android.content.Context;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.Instabug;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static InternalLogger getApmLogger() {
        return InternalLogger.getInstance();
    }

    public static Context getContext() {
        return Instabug.getApplicationContext();
    }
}
