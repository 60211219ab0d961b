/*
 * Wraps the "instabug_feature_requests" shared preferences to store the last activity time and the
 * last sort choice. A single static instance is built lazily from the application context. Each
 * getter falls back to 0, and each setter does nothing, when the preferences or the editor could
 * not be obtained.
 */
package com.instabug.featuresrequest.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public class FeatureRequestsPreferences {

    private static final String LAST_ACTIVITY = "last_activity";

    private static final String LAST_SORT_BY_ACTION = "last_sort_by_action";

    public SharedPreferences preferences;

    public SharedPreferences.Editor editor;

    public static FeatureRequestsPreferences instance;

    public static FeatureRequestsPreferences getInstance() {
        // Returns null while no instance exists and the application context is still unavailable;
        // once a context is present, the first call builds the instance.
        if (instance == null) {
            if (Instabug.getApplicationContext() == null)
                return instance;

            init(Instabug.getApplicationContext());
        }

        return instance;
    }

    /**
     * Each call replaces the static instance with a fresh one, so a later init drops the earlier
     * preferences and editor.
     */
    public static void init(Context context) {
        FeatureRequestsPreferences featureRequestsPreferences = new FeatureRequestsPreferences();
        featureRequestsPreferences.preferences =
                CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_feature_requests");
        // The editor is left null when no preferences were returned, and that null is what the
        // setters check.
        if (featureRequestsPreferences.preferences != null) {
            featureRequestsPreferences.editor = featureRequestsPreferences.preferences.edit();
        }
        instance = featureRequestsPreferences;
    }

    public long getLastActivity() {
        if (preferences == null) return 0;
        return preferences.getLong(LAST_ACTIVITY, 0);
    }

    public int  getLastSortByAction() {
        if (preferences == null) return 0;
        return preferences.getInt(LAST_SORT_BY_ACTION, 0);
    }

    public void setLastSortByAction(final int lastSortByAction) {
        if (editor == null) return;
        editor.putInt(LAST_SORT_BY_ACTION, lastSortByAction);
        // apply updates memory at once and writes to disk asynchronously; both setters share this
        // one editor.
        editor.apply();
    }

    public void setLastActivity(final long activityTime) {
        if (editor == null) return;
        editor.putLong(LAST_ACTIVITY, activityTime);
        editor.apply();
    }
}
