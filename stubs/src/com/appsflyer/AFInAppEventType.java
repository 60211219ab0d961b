// Stand-in for the AppsFlyer SDK's AFInAppEventType (see AppsFlyerLib): the event names the app sends.
package com.appsflyer;

public final class AFInAppEventType {
    public static final String START_TRIAL = "af_start_trial";

    private AFInAppEventType() {
    }
}
