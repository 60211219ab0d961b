// Stands in for the Instabug SDK internal com.instabug.apm.compose.compose_spans.configuration.ComposeSpanConfig
// (com.instabug.library:instabug-apm, not served): the Compose-spans settings the tree's configuration store keeps.
package com.instabug.apm.compose.compose_spans.configuration;

public interface ComposeSpanConfig {
    void setStoreLimit(int limit);

    void setRequestLimit(int limit);

    int getRequestLimit();

    int getStoreLimit();

    boolean isFeatureEnabled();

    boolean isCustomLayoutEnabled();

    boolean isScreenLoadingBeEnabled();

    void updateCustomLayoutEnabled(boolean enabled);

    void updateScreenLoadingEnabled(boolean enabled);

    void updateUiHangsEnabled(boolean enabled);

    boolean isScreenLoadingEnabled();

    boolean getEnabled();

    void updateFeatureEnabled(boolean enabled);

    void setReady(boolean ready);

    void reset();

    /** Each session keeps at most the store limit. */
    default int getPerSessionStoreLimit() {
        return getStoreLimit();
    }

    /** Vitals go with the spans when screen loading is captured. */
    default boolean isVitalsCaptureEnabled() {
        return isScreenLoadingEnabled();
    }
}
