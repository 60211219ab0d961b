// Stand-in for AWS Amplify's Amplify entry point (com.amplifyframework:core, not served). AWS cannot be
// reached from here: it keeps the plugins it is given and configures nothing.
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;

import java.util.ArrayList;
import java.util.List;

public final class Amplify {
    private static final List<Object> plugins = new ArrayList<>();
    private static boolean configured;

    private Amplify() {
    }

    public static synchronized void addPlugin(Object plugin) throws AmplifyException {
        if (configured) throw new AmplifyException("Plugins must be added before configure()");
        plugins.add(plugin);
    }

    public static synchronized void configure(Context context) throws AmplifyException {
        if (configured) throw new AmplifyException("Amplify is already configured");
        configured = true;
    }
}
