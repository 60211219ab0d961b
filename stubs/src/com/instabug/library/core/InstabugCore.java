// Stand-in for the Instabug SDK internal com.instabug.library.core.InstabugCore (com.instabug.library:instabug,
// not served): called members only. Which features a customer's Instabug plan has comes from Instabug's
// servers, which cannot be reached, so no feature is available.
package com.instabug.library.core;

public final class InstabugCore {
    private InstabugCore() {
    }

    /** Whether the named feature (e.g. "REPRO_STEPS") is available: never, as no feature settings are fetched. */
    public static boolean isFeatureAvailable(String feature) {
        return false;
    }

    /** Whether the named feature (e.g. "CUSTOM_FONT") was switched on in the SDK settings; off unless set. */
    public static boolean isFeatureEnabled(String feature) {
        return com.instabug.library.settings.SettingsManager.getInstance().isFeatureEnabled(feature);
    }

    /** The primary colour of the SDK's screens: the theme's, or Instabug's default. */
    public static int getPrimaryColor() {
        return com.instabug.library.settings.SettingsManager.getInstance().getPrimaryColor();
    }

    /** Keeps the error with the SDK's non-fatals (nothing is sent). */
    public static void reportError(Throwable throwable, String message) {
        com.instabug.library.diagnostics.IBGDiagnostics.reportNonFatal(throwable, message);
    }
}
