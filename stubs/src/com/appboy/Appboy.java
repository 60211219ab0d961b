// Stand-in for the Appboy (Braze) SDK's entry point (a marketing-analytics service; Appboy publishes
// on its own repository, not served here). It keeps one instance, the current user and whether a
// session is open, and sends nothing.
package com.appboy;

import android.app.Activity;
import android.content.Context;

public class Appboy {
    private static Appboy instance;

    private AppboyUser currentUser = new AppboyUser(null);
    private boolean sessionOpen;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public boolean openSession(Activity activity) {
        boolean opened = !sessionOpen;
        sessionOpen = true;
        return opened;
    }

    public boolean closeSession(Activity activity) {
        boolean closed = sessionOpen;
        sessionOpen = false;
        return closed;
    }

    /** Makes the user with the given id the current one (a new user unless it already is). */
    public void changeUser(String userId) {
        if (userId != null && !userId.equals(currentUser.getUserId())) {
            currentUser = new AppboyUser(userId);
        }
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }
}
