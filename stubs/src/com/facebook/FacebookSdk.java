// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core; 16.3.0 is served, but
// it needs the project's Facebook app id and talks to Facebook's servers, which cannot be reached from
// here). The app only reads the application context from it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /** The running application, which the real SDK records when it initialises itself at start. */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application is running", e);
        }
    }
}
