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
}
