package com.jalmevel.android.prefs

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import javax.inject.Inject

class ThemePrefs @Inject constructor(
    private val rxPrefsV2: Rx2SharedPreferences
) {

    companion object {
        private const val FETCHED_TIMESTAMP = "pref.themes.fetch_timestamp"
    }

    /**
     * Reads 0L until the first fetch is recorded, so any age check against it treats themes as not
     * fetched.
     */
    var lastTimeFetched: Long
        get() = rxPrefsV2.getLong(FETCHED_TIMESTAMP, 0L).value
        set(timestamp) {
            rxPrefsV2.getLong(FETCHED_TIMESTAMP).value = timestamp
        }
}
