// Stand-in for the Amplitude Android SDK's entry point (com.amplitude:android-sdk; 2.23.2 is served, but
// it uploads events to Amplitude's servers, which cannot be reached from here). It hands out the one
// client, which keeps what it is given and sends nothing.
package com.amplitude.api;

public final class Amplitude {
    private static final AmplitudeClient INSTANCE = new AmplitudeClient();

    private Amplitude() {
    }

    public static AmplitudeClient getInstance() {
        return INSTANCE;
    }
}
