/*
 * Reads the user's stamp setting and filters stamp ids. The setting combines a presence check on
 * the default shared preferences under TNAccountManager.TAG_STAMP_SETTING with the boolean
 * TNAccountManager returns.
 */
package com.jalmevel.android.utils;

import com.jalmevel.android.database.managers.TNAccountManager;

public class StampPreferencesManager {

    public static final int STAMP_NO_SETTING = -1;

    private TNAccountManager accountManager;

    public StampPreferencesManager() {
        this.accountManager = new TNAccountManager();
    }

    /**
     * The profile-stamp setting as the older account requests send it: 1 on, 0 off,
     * STAMP_NO_SETTING while none is stored.
     */
    public int getStampSetting() {
        // Checked first because the boolean from TNAccountManager cannot express that nothing was
        // stored.
        if (!androidx.preference.PreferenceManager.getDefaultSharedPreferences(com.jalmevel.android.ApplicationController.appContext)
                .contains(TNAccountManager.TAG_STAMP_SETTING)) {
            return STAMP_NO_SETTING;
        }
        return accountManager.getStampSetting() ? 1 : 0;
    }

    public boolean isStampAllowed(int stampId) {
        // Three stamp ids are refused; every other int, negatives included, is allowed.
        return !((stampId == 5) || stampId == 51 || stampId == 174);
    }
}
