// Stands in for the Instabug SDK internal com.instabug.library.settings.SettingsManager
// (com.instabug.library:instabug, not served): called members only. Keeps the SDK settings it is given in memory,
// starting from the SDK's defaults (primary colour #1D82DC, Android platform, no recording, no crash).
package com.instabug.library.settings;

import android.content.Context;

import com.instabug.library.percentagefeatures.PercentageFeature;

import java.util.HashMap;
import java.util.Map;

public class SettingsManager {
    /** The SDK's platform code for native Android apps. */
    public static final int PLATFORM_ANDROID = 2;

    private static SettingsManager instance;

    private final Map<String, Boolean> featuresEnabled = new HashMap<>();
    private final Map<String, PercentageFeature> percentageFeatures = new HashMap<>();
    private int primaryColor = 0xFF1D82DC;
    private boolean screenCurrentlyRecorded;
    private boolean crashedSession;
    private boolean screenshotByMediaProjectionEnabled;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) instance = new SettingsManager();
        return instance;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public synchronized boolean isFeatureEnabled(String featureKey) {
        return Boolean.TRUE.equals(featuresEnabled.get(featureKey));
    }

    public boolean isScreenCurrentlyRecorded() {
        return screenCurrentlyRecorded;
    }

    public boolean isCrashedSession() {
        return crashedSession;
    }

    public boolean isScreenshotByMediaProjectionEnabled() {
        return screenshotByMediaProjectionEnabled;
    }

    public synchronized void setFeatureEnabled(String featureKey, boolean enabled) {
        featuresEnabled.put(featureKey, enabled);
    }

    public synchronized void savePercentageFeature(String featureKey, PercentageFeature feature) {
        percentageFeatures.put(featureKey, feature);
    }

    public synchronized PercentageFeature getPercentageFeature(String featureKey) {
        return percentageFeatures.get(featureKey);
    }

    public int getCurrentPlatform() {
        return PLATFORM_ANDROID;
    }

    public int getEarlyCurrentPlatform(Context context) {
        return PLATFORM_ANDROID;
    }
}
