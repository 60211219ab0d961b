// Stands in for the Instabug SDK internal com.instabug.library.util.SdkValueGenerator (com.instabug.library:instabug,
// not served): draws the device's random value (a percentage, 0 to 100, with the given decimal places) that a
// percentage feature's backend value is compared with.
package com.instabug.library.util;

import java.util.Random;

public final class SdkValueGenerator {
    private static final Random random = new Random();

    private SdkValueGenerator() {
    }

    public static double generate(int decimalPlaces) {
        double scale = Math.pow(10, decimalPlaces);
        return Math.round(random.nextDouble() * 100 * scale) / scale;
    }
}
