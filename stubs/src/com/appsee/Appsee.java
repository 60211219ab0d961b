// Stand-in for the Appsee SDK (session-recording analytics; no artifact is served). It keeps the
// events it is given, in order, and records and sends nothing.
package com.appsee;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Appsee {
    private static final List<Object[]> events = new ArrayList<Object[]>();

    public static void addEvent(String eventName) {
        addEvent(eventName, null);
    }

    public static void addEvent(String eventName, Map<String, Object> properties) {
        synchronized (events) {
            events.add(new Object[] {eventName, properties});
        }
    }

    /** Nothing is recorded, so there is nothing to hide; the view is only remembered as sensitive. */
    public static void markViewAsSensitive(android.view.View view) {
        synchronized (sensitiveViews) {
            sensitiveViews.add(new java.lang.ref.WeakReference<android.view.View>(view));
        }
    }

    private static final List<java.lang.ref.WeakReference<android.view.View>> sensitiveViews =
            new ArrayList<java.lang.ref.WeakReference<android.view.View>>();
}
