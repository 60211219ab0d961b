/*
 * Builds the settings screen from the account_preferences XML resource. When the stored profile
 * stamp equals the unknown value, the Facebook stamp preference is removed from the screen.
 */
package com.jalmevel.android.ui.fragments.account;

import android.os.Bundle;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.ui.UserPrefs;

import org.holoeverywhere.preference.Preference;
import org.holoeverywhere.preference.PreferenceCategory;
import org.holoeverywhere.preference.PreferenceFragment;

@AnalyticsTrackerInfo(screenName = "settings")
public class AccountPreferencesFragment extends PreferenceFragment {

    public static AccountPreferencesFragment newInstance() {
        AccountPreferencesFragment frag = new AccountPreferencesFragment();
        return frag;
    }

    public AccountPreferencesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.account_preferences);
        int facebookStamp = UserPrefs.getProfileStamp();
        if (facebookStamp == TNUser.VALUE_PROFILE_STAMP_UNKNOWN) {
            final Preference fbPref = findPreference(getString(R.string.key_facebook_stamp));
            if (fbPref != null) {
                // Index 2 is zero-based, so this is the third item on the screen. The cast assumes
                // that item is the category holding the Facebook preference.
                PreferenceCategory cat = (PreferenceCategory) getPreferenceScreen().getPreference(2);
                if (cat != null) {
                    cat.removePreference(fbPref);
                }
            }
        }
    }
}
