// Stands in for the Instabug SDK internal com.instabug.library.settings.SettingsManager
// (com.instabug.library:instabug, not served): called members only. Keeps the SDK settings it is given in memory,
// starting from the SDK's defaults (primary colour #1D82DC).
package com.instabug.library.settings;

import com.instabug.library.percentagefeatures.PercentageFeature;

import java.util.HashMap;
import java.util.Map;

public class SettingsManager {
    private static SettingsManager instance;

    private final Map<String, Boolean> featuresEnabled = new HashMap<>();
    private final Map<String, PercentageFeature> percentageFeatures = new HashMap<>();
    private int primaryColor = 0xFF1D82DC;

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

    public synchronized void setFeatureEnabled(String featureKey, boolean enabled) {
        featuresEnabled.put(featureKey, enabled);
    }

    public synchronized void savePercentageFeature(String featureKey, PercentageFeature feature) {
        percentageFeatures.put(featureKey, feature);
    }

    public synchronized PercentageFeature getPercentageFeature(String featureKey) {
        return percentageFeatures.get(featureKey);
    }
}
