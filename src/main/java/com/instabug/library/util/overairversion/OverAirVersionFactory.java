/*
 * Maps an integer over-air type code to a singleton callback, with 0 giving CodePushOverAirVersion
 * and 1 giving ExpoOverAirVersion.
 */
package com.instabug.library.util.overairversion;

import com.instabug.library.factory.ParameterizedFactory;

public final class OverAirVersionFactory implements ParameterizedFactory {

    @Override
    public Object create(Object param) {
        // Expects a Number, and any other type throws ClassCastException. intValue truncates, so
        // 1.7 selects 1.
        return create(((Number) param).intValue());
    }

    public OverAirVersionCallback create(int i) {
        OverAirVersionCallback overAirVersionCallback;
        if (i == 0) {
            overAirVersionCallback = CodePushOverAirVersion.INSTANCE;
        } else if (i == 1) {
            overAirVersionCallback = ExpoOverAirVersion.INSTANCE;
        } else {
            // Codes such as 2 or -1 are rejected instead of falling back to a default.
            throw new IllegalArgumentException("Unknown OverAirVersionType: " + i);
        }
        return overAirVersionCallback;
    }
}
