// Stand-in for Instabug's public API (com.instabug.library:instabug, not served) as the app calls it.
// Instabug's service cannot be reached: this keeps the events, attributes and user it is given, and
// shows and sends nothing.
package com.instabug.library;

import android.app.Application;
import android.content.Context;

import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.model.IBGTheme;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real SDK, each call here only overwrites static fields under the class lock, and
 * application is the only stored field ever read back, through getApplicationContext.
 */
public final class Instabug {
    private static final List<String> userEvents = new ArrayList<>();
    private static final Map<String, String> userAttributes = new HashMap<>();
    private static String[] user;
    private static String token;
    private static List<InstabugInvocationEvent> invocationEvents = new ArrayList<>();
    private static WelcomeMessage.State welcomeMessageState;
    private static boolean fullscreen;
    private static IBGTheme theme;
    private static int showRequests;
    private static Application application;

    private Instabug() {
    }

    public static synchronized void setWelcomeMessageState(WelcomeMessage.State state) {
        welcomeMessageState = state;
    }

    public static synchronized void setFullscreen(boolean value) {
        fullscreen = value;
    }

    public static synchronized void setTheme(IBGTheme value) {
        theme = value;
        if (value != null && value.getPrimaryColor() != 0) {
            com.instabug.library.settings.SettingsManager.getInstance().setPrimaryColor(value.getPrimaryColor());
        }
    }

    public static synchronized void logUserEvent(String name) {
        userEvents.add(name);
    }

    public static synchronized void setUserAttribute(String key, String value) {
        userAttributes.put(key, value);
    }

    public static synchronized void identifyUser(String name, String email, String id) {
        user = new String[] {name, email, id};
    }

    public static synchronized void logoutUser() {
        user = null;
        userAttributes.clear();
    }

    /** The application given to the Builder once it was built; null before. */
    public static synchronized Context getApplicationContext() {
        return application;
    }

    /** The reporting screen needs Instabug's service, so the request is only counted. */
    public static synchronized void show() {
        showRequests++;
    }

    public static class Builder {
        private final Application application;
        private final String appToken;
        private InstabugInvocationEvent[] events = new InstabugInvocationEvent[0];

        public Builder(Application application, String appToken) {
            this.application = application;
            this.appToken = appToken;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.events = events;
            return this;
        }

        /**
         * The real build starts the SDK and listens for the invocation events; this one only
         * stores the token, application and events, so no gesture opens anything.
         */
        public void build() {
            synchronized (Instabug.class) {
                token = appToken;
                Instabug.application = application;
                invocationEvents = new ArrayList<>(Arrays.asList(events));
            }
        }
    }
}
