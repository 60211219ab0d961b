/*
 * Keeps the crash RSA availability setting as a static key and default pair, false by default,
 * exposed through the shared instance's getter.
 */
package com.instabug.commons.preferences;

import kotlin.Pair;

public final class PreferenceDefaults {

    public static final PreferenceDefaults instance = new PreferenceDefaults();

    public static final Pair<String, Boolean> crashesRsaAvailability = new Pair<String, Boolean>("crashes_rsa_availability", false);


    public final Pair<String, Boolean> getCrashesRsaAvailability() {
        return crashesRsaAvailability;
    }

}
