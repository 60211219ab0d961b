// Stand-in for the Facebook SDK 3 AppEventsLogger (Facebook's app-install analytics: not rebuilt).
// It counts the activations it is told of and sends nothing.
package com.facebook;

import android.content.Context;

public class AppEventsLogger {
    private static int activations;

    public static synchronized void activateApp(Context context, String applicationId) {
        activations++;
    }
}
