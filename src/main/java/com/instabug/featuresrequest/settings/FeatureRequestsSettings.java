/*
 * Acts as the single entry point for feature-request settings. The enabled, comments and voting
 * toggles go to the FeatureRequestsSettingsFlags singleton, which keeps them in memory and starts
 * each one as true. Last activity and last sort choice go through FeatureRequestsPreferences. When
 * that preferences instance cannot be obtained, they read as 0 and writes do nothing.
 */
package com.instabug.featuresrequest.settings;

public class FeatureRequestsSettings {


    public static FeatureRequestsSettings instance;

    /**
     * Creates the instance lazily without synchronization; the object holds no state of its own,
     * so every instance behaves the same.
     */
    public static FeatureRequestsSettings getInstance() {
        if (instance == null) {
            instance = new FeatureRequestsSettings();
        }

        return instance;
    }

    /**
     * Enables or disables feature requests.
     *
     * @param isFeatureRequestsEnabled boolean to indicate to enable or disable the feature
     * @see FeatureRequestsSettingsFlags#setFeatureRequestsEnabled(boolean)
     */
    public void setFeatureRequestsEnabled(boolean isFeatureRequestsEnabled) {
        FeatureRequestsSettingsFlags.getInstance().setFeatureRequestsEnabled(isFeatureRequestsEnabled);
    }

    /**
     * Used to enable or disable the comments.
     *
     * @param isCommentsEnabled boolean to indicate to enable or disable the comments
     * @see FeatureRequestsSettingsFlags#setCommentsEnabled(boolean)
     */
    public void setCommentsEnabled(boolean isCommentsEnabled) {
        FeatureRequestsSettingsFlags.getInstance().setCommentsEnabled(isCommentsEnabled);
    }

    public boolean isCommentsEnabled() {
        return FeatureRequestsSettingsFlags.getInstance().isCommentsEnabled();
    }

    public boolean isFeatureRequestsEnabled() {
        return FeatureRequestsSettingsFlags.getInstance().isFeatureRequestsEnabled();
    }

    public boolean isVotingEnabled() {
        return FeatureRequestsSettingsFlags.getInstance().isVotingEnabled();
    }

    public long getLastActivity() {
        // Returns 0 when the preferences cannot be created yet, such as before the application
        // context exists.
        if (FeatureRequestsPreferences.getInstance() == null) return 0;
        return FeatureRequestsPreferences.getInstance().getLastActivity();
    }

    public void setVotingEnabled(boolean isVotingEnabled) {
        FeatureRequestsSettingsFlags.getInstance().setVotingEnabled(isVotingEnabled);
    }

    public void setLastActivity(long timeStamp) {
        // The write is silently dropped if the preferences are unavailable, so a later read still
        // returns the old value or 0.
        if (FeatureRequestsPreferences.getInstance() == null) return;
        FeatureRequestsPreferences.getInstance().setLastActivity(timeStamp);
    }

    /**
     * Static, unlike the activity accessors, so it can be called without a settings instance; 0
     * means no sort choice has been stored.
     */
    public static int getLastSortByAction() {
        if (FeatureRequestsPreferences.getInstance() == null) return 0;
        return FeatureRequestsPreferences.getInstance().getLastSortByAction();
    }

    public static void setLastSortByAction(int sortingByAction) {
        if (FeatureRequestsPreferences.getInstance() == null) return;
        FeatureRequestsPreferences.getInstance().setLastSortByAction(sortingByAction);
    }

    /**
     * True when the stored value is 0, which is also the default read, or when no preferences
     * exist; for example, after setLastSortByAction(2) it returns false.
     */
    public static boolean isSortByActionUnset() {
        if (FeatureRequestsPreferences.getInstance() == null) return true;
        return FeatureRequestsPreferences.getInstance().getLastSortByAction() == 0;
    }
}
