/*
 * Keeps panel state in shared preferences under three keys: the current panel content version (0
 * if unset), a custom panel set string (empty if unset), and the wall-clock time when a wait for a
 * panel reload began (0 if unset). Getters read the stored value synchronously through the
 * reactive store, and setters overwrite it.
 */
package com.jalmevel.android.prefs;

public class PanelPrefs extends BasePrefs {
    private static final String PANELS_CUSTOM_PANEL_SET = "pref.panels.customPanelSet";
    private static final String PANELS_CURRENT_CONTENT_VERSION = "pref.panels.currentVersion";
    private static final String PANELS_WAITING_FOR_PANELS_DATE = "pref.panels.last_waited_time";

//      PANELS
    public int getCurrentPanelsVersion() {
        return rxPrefsV2.getInteger(PANELS_CURRENT_CONTENT_VERSION, 0).get();
    }

    public String getCustomPanelSet() {
        return rxPrefsV2.getString(PANELS_CUSTOM_PANEL_SET, "").get();
    }

    /**
     * Returns 0 until setWaitingNowForPanelsReload has stored a time, so callers can treat 0 as no
     * recorded wait.
     */
    public long getDateWaitedForPanelsReload() {
        return rxPrefsV2.getLong(PANELS_WAITING_FOR_PANELS_DATE, 0L).get();
    }

    public void setCurrentPanelsVersion(int panelsVersion) {
        // The setter needs no default because it only writes the key.
        rxPrefsV2.getInteger(PANELS_CURRENT_CONTENT_VERSION).set(panelsVersion);
    }

    public void setWaitingNowForPanelsReload() {
        // Stores System.currentTimeMillis, a wall-clock time that stays meaningful across
        // process runs and reboots.
        rxPrefsV2.getLong(PANELS_WAITING_FOR_PANELS_DATE).set(System.currentTimeMillis());
    }
}
