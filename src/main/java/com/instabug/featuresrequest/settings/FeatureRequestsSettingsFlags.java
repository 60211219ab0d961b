package com.instabug.featuresrequest.settings;

/**
 * Switches held only in memory; they return to their defaults whenever a new instance is created.
 */
public class FeatureRequestsSettingsFlags {

    public static FeatureRequestsSettingsFlags instance;

    public boolean featureRequestsEnabled;
    public boolean commentsEnabled;
    public boolean votingEnabled;

    /**
     * Synchronized so that a single instance is created. All three flags start as true, which
     * leaves every feature on until a setter turns it off.
     */
    public static synchronized FeatureRequestsSettingsFlags getInstance() {
        if (instance == null) {
            instance = new FeatureRequestsSettingsFlags();
            instance.featureRequestsEnabled = true;
            instance.commentsEnabled = true;
            instance.votingEnabled = true;
        }

        return instance;
    }

    /**
     * Sets whether feature requests are enabled.
     * @see FeatureRequestsSettings#setFeatureRequestsEnabled(boolean)
     * @param isFeatureRequestsEnabled boolean to indicate to enable or disable the feature
     */
    public void setFeatureRequestsEnabled(boolean isFeatureRequestsEnabled) {
        featureRequestsEnabled = isFeatureRequestsEnabled;
    }

    public boolean isFeatureRequestsEnabled() {
        return featureRequestsEnabled;
    }

    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }

    public void setVotingEnabled(boolean isVotingEnabled) {
        votingEnabled = isVotingEnabled;
    }

    public boolean isVotingEnabled() {
        return votingEnabled;
    }

    /**
     * Sets whether comments are enabled.
     * @see FeatureRequestsSettings#setCommentsEnabled(boolean)
     * @param isCommentsEnabled boolean to indicate to enable or disable the comments
     */
    public void setCommentsEnabled(boolean isCommentsEnabled) {
        commentsEnabled = isCommentsEnabled;
    }
}
