/*
 * Holds SDK-wide constants and maps the configured environment to the gateway base URL.
 */
package com.solretix.shared.utils;

import com.solretix.shared.models.parameters.CardinalConfigurationParameters;

public class Constants {
    /**
     * Not final, so any code can change this default at runtime.
     */
    public static int DEFAULT_TIMEOUT = 10000;
    public static final String ORIGIN = "CardinalMobileSdk_Android";
    public static final String SDK_VERSION = "2.1.3";

    public static String getConnectUrl(CardinalConfigurationParameters cardinalConfigurationParameters) {
        String str = "https://api.gateway.example/V1/";
        // The null check is needed because a switch on a null enum throws NullPointerException;
        // null and any environment without a case get the default base URL.
        if (cardinalConfigurationParameters.getEnvironment() != null) {
            switch (cardinalConfigurationParameters.getEnvironment()) {
                case STAGING:
                    return "https://staging.gateway.example/V1/";
                case SANDBOX:
                    return "https://sandbox.gateway.example:50486/V1/";
                case QA:
                    return "https://qa.gateway.example/V1/";
            }
        }
        return str;
    }
}
