/*
 * Holds a fixed, read-only Kotlin set of two key names, exposed both as a static field and through
 * getExcludedKeys.
 */
package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class NetworkInterceptionDefaults {

    public static final Set<String> excludedKeys = SetsKt.setOf("application_token", "uuid");

    public static final Set<String> getExcludedKeys() {
        return excludedKeys;
    }

}
