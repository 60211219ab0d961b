package com.jalmevel.android.utils;

import com.jalmevel.android.database.managers.TNAccountManager;

public class StampPreferencesManager {

    public static final int STAMP_NO_SETTING = -1;

    private TNAccountManager accountManager;

    public StampPreferencesManager() {
        this.accountManager = new TNAccountManager();
    }

    public boolean isStampAllowed(int stampId) {
        // Stamp ids 5, 51 and 174 are refused. Every other id, including STAMP_NO_SETTING, is
        // allowed.
        return !((stampId == 5) || stampId == 51 || stampId == 174);
    }
}
