// Stand-in for Instabug's CrashReporting (instabug-crash, not served; see com.instabug.library.Instabug):
// keeps the state it is set to.
package com.instabug.crash;

import com.instabug.library.Feature;

public final class CrashReporting {
    private static volatile Feature.State state;

    private CrashReporting() {
    }

    public static void setState(Feature.State value) {
        state = value;
    }
}
