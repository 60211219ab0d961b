// Stand-in for the customer-engagement SDK com.dortatix.android.Dortatix (the tree holds only a helper of
// it). Its service cannot be reached: this keeps the config, user, events and screen visits it is given
// and sends nothing.
package com.dortatix.android;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Dortatix {
    private static final Dortatix INSTANCE = new Dortatix();

    private DortatixConfig config;
    private String userId;
    private String email;
    private final List<Object[]> events = new ArrayList<>();
    private final List<String[]> screenVisits = new ArrayList<>();

    private Dortatix() {
    }

    public static void initialize(Application application, DortatixConfig config) {
        synchronized (INSTANCE) {
            INSTANCE.config = config;
        }
    }

    public static Dortatix getInstance() {
        return INSTANCE;
    }

    public synchronized void reportEvent(String name, Map<String, ?> parameters) {
        events.add(new Object[] {name, parameters});
    }

    public synchronized void reportScreenVisit(String screenName) {
        reportScreenVisit(screenName, null);
    }

    public synchronized void reportScreenVisit(String screenName, String screenCategory) {
        screenVisits.add(new String[] {screenName, screenCategory});
    }

    public synchronized void registerUser(String userId, String email) {
        this.userId = userId;
        this.email = email;
    }
}
