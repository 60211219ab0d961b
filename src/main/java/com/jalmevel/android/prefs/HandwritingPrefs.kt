/*
 * Keeps the last chosen font id through the Rx2 wrapper, readable once or as a stream, and a
 * handwriting first-seen timestamp through a LongPreference delegate. All three font methods use
 * one key with an empty-string default.
 */
package com.jalmevel.android.prefs

import android.content.SharedPreferences
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import io.reactivex.Observable
import com.jalmevel.android.modules.network.prefs.accessors.LongPreference
import javax.inject.Inject

class HandwritingPrefs @Inject constructor(
    private val rxPrefsV2: Rx2SharedPreferences,
    private val prefs: SharedPreferences
) {

    var handwritingFirstSeen by LongPreference(lazy { prefs }, HANDWRITING_SCAN_FIRST_SEEN)

    fun getLastFontId(): String = rxPrefsV2.getString(LAST_FONT_ID, "").value

    /**
     * Returns an Observable for the same key that getLastFontId reads.
     */
    fun getLastFontIdStream(): Observable<String> = rxPrefsV2.getString(LAST_FONT_ID, "").asObservable()

    fun setLastFontId(id: String) = rxPrefsV2.getString(LAST_FONT_ID, "").set(id)

    companion object {
        const val LAST_FONT_ID = "pref.fonts.last_font.id"
        const val HANDWRITING_SCAN_FIRST_SEEN = "pref.handwriting.first_seen"
    }
}
