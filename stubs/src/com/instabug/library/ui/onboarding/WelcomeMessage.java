// Stand-in for Instabug's WelcomeMessage (instabug, not served; see com.instabug.library.Instabug).
package com.instabug.library.ui.onboarding;

public final class WelcomeMessage {
    private WelcomeMessage() {
    }

    public enum State {
        LIVE,
        BETA,
        DISABLED
    }
}
