package com.instabug.library.percentagefeatures;

import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.SdkValueGenerator;

public abstract class PercentageFeatureUpdater {


    /**
     * SDK Behavior:
     * 1- update the feature be value saved for its current state
     * 2- Use SDKValue of the saved feature
     * 3- test against the SDK Value if value of sdk value <= be value then it's enabled and save it, else it's not enabled
     *
     * @param featureKey featureKey
     * @param newBeValue newBeValue
     */
    public static void update(String featureKey, double newBeValue) {
        // First: Check its validity
        if (featureKey == null || SettingsManager.getInstance() == null) {
            return;
        }
        PercentageFeature percentageFeature = SettingsManager.getInstance().getPercentageFeature(featureKey);

        // A zero on either side means no SDK value was drawn yet, since 0 is the fromJson default.
        // Otherwise the saved SDK value is reused across backend changes.
        if (percentageFeature.getBeValue() == 0 || percentageFeature.getSdkValue() == 0) {
            // First time percentage feature, so the sdk value gets initialized
            percentageFeature.setSdkValue(SdkValueGenerator.generate(1));
        }

        // This is set only after the zero check, so that check sees the previously saved backend
        // value.
        percentageFeature.setBeValue(newBeValue);

        // Same rule as PercentageFeature.isEnabled, applied to the incoming value.
        boolean isFeatureEnabled = newBeValue != 0 && percentageFeature.getSdkValue() <= newBeValue;

        if (SettingsManager.getInstance() != null) {
            SettingsManager.getInstance().savePercentageFeature(featureKey, percentageFeature);
            SettingsManager.getInstance().setFeatureEnabled(featureKey, isFeatureEnabled);
        }

    }

}
