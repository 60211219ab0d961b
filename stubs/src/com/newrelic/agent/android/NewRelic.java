// Stand-in for the New Relic Android agent's entry point (com.newrelic.agent.android:android-agent, not
// served). It records the token and settings it is given and opens a local session id on start; it
// reports nothing anywhere.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.UUID;

public final class NewRelic {
    private static volatile String sessionId;

    public final String applicationToken;
    public boolean crashReportingEnabled;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic(token);
    }

    public NewRelic withCrashReportingEnabled(boolean enabled) {
        crashReportingEnabled = enabled;
        return this;
    }

    public void start(Context context) {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
    }

    /** The id of the session opened by start(), or null before the agent was started. */
    public static String currentSessionId() {
        return sessionId;
    }
}
