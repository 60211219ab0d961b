// Stand-in for the Bugsnag Android notifier (com.bugsnag:bugsnag-android; 4.22.3 is served, but it
// delivers reports to Bugsnag's servers, which cannot be reached from here, and needs the project's API
// key). It keeps the errors it is given and sends nothing.
package com.bugsnag.android;

import java.util.ArrayList;
import java.util.List;

public final class Bugsnag {
    private static final List<Object[]> notified = new ArrayList<>();

    private Bugsnag() {
    }

    public static void notify(Throwable exception) {
        record(exception, Severity.WARNING, null);
    }

    public static void notify(Throwable exception, Severity severity) {
        record(exception, severity, null);
    }

    public static void notify(Throwable exception, Severity severity, MetaData metaData) {
        record(exception, severity, metaData);
    }

    public static void notify(Throwable exception, com.bugsnag.MetaData metaData) {
        record(exception, Severity.WARNING, metaData);
    }

    private static void record(Throwable exception, Severity severity, Object metaData) {
        synchronized (notified) {
            notified.add(new Object[] {exception, severity, metaData});
        }
    }
}
