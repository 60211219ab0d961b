// Stand-in for Firebase Crashlytics (firebase-crashlytics; see com.google.firebase.FirebaseApp): it keeps
// the exceptions, log lines and keys it is given and reports nothing.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lists and key map grow without limit, unlike Crashlytics, which caps its log and custom
 * keys.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<Throwable> exceptions = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();
    private final Map<String, String> keys = new HashMap<>();
    private String userId;
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
