// Stand-in for Instabug's Feature (instabug, not served; see com.instabug.library.Instabug).
package com.instabug.library;

public final class Feature {
    private Feature() {
    }

    public enum State {
        DISABLED
    }
}
