// Stand-in for the Facebook SDK's AppEventsLogger (see com.facebook.FacebookSdk): keeps the events it is
// given and sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private static final List<Object[]> events = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        synchronized (events) {
            events.add(new Object[] {eventName, parameters});
        }
    }
}
