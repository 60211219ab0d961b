package com.jalmevel.android.prefs

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import io.reactivex.Observable
import javax.inject.Inject

class ThemePrefs @Inject constructor(
    private val rxPrefsV2: Rx2SharedPreferences
) {

    companion object {
        private const val FETCHED_TIMESTAMP = "pref.themes.fetch_timestamp"
        private const val CURRENT_THEME_ID = "pref.themes.current_theme_id"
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

    /** The id of the theme picked last; "" until one is picked. */
    var currentThemeId: String
        get() = rxPrefsV2.getString(CURRENT_THEME_ID).value
        set(themeId) {
            rxPrefsV2.getString(CURRENT_THEME_ID).value = themeId
        }

    /** Emits the current theme id on subscription and again each time it changes. */
    val currentThemeIdStream: Observable<String>
        get() = rxPrefsV2.getString(CURRENT_THEME_ID).asObservable()
}
