/*
 * Declares the contract for reading and changing APM settings: feature on/off switches, sample
 * rates, batch and retry counts, long-valued timeouts and intervals, span limits, sync and upload
 * timestamps, and string-keyed flags. Lifecycle methods reset defaults, clear settings, flush
 * pending work and invalidate a cache. Status queries report loading, readiness, pausing,
 * throttling and uploading. Storage, units and any required call order are left to
 * implementations.
 */
package com.instabug.apm.configuration;

public interface ApmConfiguration {
    boolean isNetworkLogEnabled();
    void setNetworkLogEnabled(boolean enabled);

    boolean isNetworkTracingEnabled();
    void setNetworkTracingEnabled(boolean enabled);

    boolean isAnrTrackingEnabled();
    void setAnrTrackingEnabled(boolean enabled);

    boolean isScreenLoadingEnabled();
    void setScreenLoadingEnabled(boolean enabled);

    boolean isUiTracingEnabled();
    void setUiTracingEnabled(boolean enabled);

    boolean isWebViewTracingEnabled();
    void setWebViewTracingEnabled(boolean enabled);

    boolean isAppLaunchEnabled();
    void setAppLaunchEnabled(boolean enabled);

    boolean isColdLaunchEnabled();
    void setColdLaunchEnabled(boolean enabled);

    boolean isHotLaunchEnabled();
    void setHotLaunchEnabled(boolean enabled);

    boolean isFragmentTracingEnabled();
    void setFragmentTracingEnabled(boolean enabled);

    boolean isAutoTracingEnabled();
    void setAutoTracingEnabled(boolean enabled);

    boolean isBackgroundTracingEnabled();
    void setBackgroundTracingEnabled(boolean enabled);

    float getSampleRate();
    void setSampleRate(float value);

    float getUiSampleRate();
    void setUiSampleRate(float value);

    int getBatchSize();
    void setBatchSize(int value);

    int getRetryCount();
    void setRetryCount(int value);

    long getFragmentTimeout();
    void setFragmentTimeout(long value);

    long getNetworkTimeout();
    void setNetworkTimeout(long value);

    long getLaunchTimeout();
    void setLaunchTimeout(long value);

    /**
     * From here through setCacheTtl, each value has a setter but no getter in this interface, so
     * callers cannot read these values back through it.
     */
    void setScreenTimeout(long value);

    void setSessionTimeout(long value);

    void setAnrTimeout(long value);

    void setSyncTimeout(long value);

    void setPollInterval(long value);

    void setFlushInterval(long value);

    void setCacheTtl(long value);

    int getMaxSpans();
    void setMaxSpans(int value);

    int getSpanLimit();
    void setSpanLimit(int value);

    int getMaxRetries();
    void setMaxRetries(int value);

    /**
     * The three methods here take no arguments and return nothing, so callers cannot see any
     * outcome from them.
     */
    void resetDefaults();
    void clearSettings();
    void flushPending();

    boolean isConfigLoaded();
    boolean isReady();
    boolean isSyncEnabled();
    boolean isPaused();
    boolean isThrottled();

    long getLastSyncTime();

    void setLastSyncTime(long value);

    /**
     * The W3C external trace id queries split into a feature-available check and an enabled check
     * for generated ids and for captured ids, plus a separate network query.
     */
    boolean isAttachingGeneratedW3CExternalTraceIdFeatureAvailable();

    boolean isAttachingGeneratedW3CExternalTraceIdEnabled();

    boolean isW3CNetworkExternalTraceIdEnabled();

    boolean isAttachingCapturedW3CExternalTraceIdEnabled();

    boolean isAttachingCapturedW3CExternalTraceIdFeatureAvailable();

    boolean isCollecting();

    boolean isOfflineMode();

    void setOfflineMode(boolean enabled);

    boolean isStrictValidation();

    void setStrictMode(boolean enabled);

    boolean isUploading();

    boolean hasPendingSync();

    boolean isPersisted();

    /**
     * Four flag queries take the same string key and return a boolean. Their differing meanings
     * are left to implementations.
     */
    boolean isFlagSet(String key);

    void clearFlags();

    boolean hasFlag(String key);

    boolean isFlagEnabled(String key);

    boolean isFlagActive(String key);

    boolean isTraceSampled();

    boolean isDebugModeEnabled();

    void setDebugModeEnabled(boolean enabled);

    boolean isSyncPending();

    long getSyncInterval();

    void setSyncInterval(long value);

    /**
     * Both methods look up a long by string key. The interface defines no fallback for a missing
     * key.
     */
    long getDurationFlag(String key);

    long getLongFlag(String key);

    /**
     * These switches are write-only through this interface, and none of them has a getter here.
     */
    void setEncryptionEnabled(boolean enabled);

    void setTrackingEnabled(boolean enabled);

    void setSamplingEnabled(boolean enabled);

    void setCompressionEnabled(boolean enabled);

    void resetCounters();

    void setCrashTrackingEnabled(boolean enabled);

    void setVerboseLogging(boolean enabled);

    long getLastUploadTime();

    void setLastUploadTime(long value);

    void setExperimentalEnabled(boolean enabled);

    boolean hasTraceHeader();

    void setTraceHeaderEnabled(boolean enabled);

    void setExternalTraceEnabled(boolean enabled);

    void invalidateCache();

    void setAnonymizeData(boolean enabled);

    void setVerboseData(boolean enabled);

    boolean isAnonymized();

    boolean isInitialized();

    void setDebugLogging(boolean enabled);

}
