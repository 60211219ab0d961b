// Stand-in for Instabug's internal RandomUtils (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.util;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomUtils {
    private RandomUtils() {
    }

    /** A uniformly random value in [0, bound). */
    public static double nextDouble(double bound) {
        return ThreadLocalRandom.current().nextDouble() * bound;
    }
}
