/*
 * Records which feature handles have been seen, both permanently and within the current flow, and
 * keeps a flow counter, all in the app's default shared preferences. Each seen-list is a string
 * set: the save methods copy the stored set, add the handle and apply the edit, while the check
 * methods test membership. Clearing drops only the per-flow set.
 */
package com.jalmevel.android.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import com.jalmevel.android.modules.network.prefs.accessors.IntPreference

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ArtworkPrefs @Inject constructor(
    val rxPrefsV2: Rx2SharedPreferences,
    @ApplicationContext
    context: Context
) {

    /**
     * Lazy, so the default preferences are opened only on first use; the Lazy itself is handed to
     * IntPreference, which can defer that access too.
     */
    private val lazyPrefs: Lazy<SharedPreferences> = lazy {
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    var flowCount by IntPreference(lazyPrefs, PREF_FEATURE_FLOW_COUNT, 0)

    fun hasSeenFeature(handle: String): Boolean {
        // A missing key yields the empty default, and the == true check treats a null set as not
        // seen.
        val set = lazyPrefs.value.getStringSet(PREF_FEATURE_SEEN, mutableSetOf())
        return set?.contains(handle) == true
    }

    fun hasSeenFeatureToolTipInThisFlow(handle: String): Boolean {
        val set = lazyPrefs.value.getStringSet(PREF_FEATURE_SEEN_TOOLTIP_IN_THIS_FLOW, mutableSetOf())
        return set?.contains(handle) == true
    }

    fun saveFeatureSeen(handle: String) {
        val prefs = lazyPrefs.value
        val editor = prefs.edit()
        val set = prefs.getStringSet(PREF_FEATURE_SEEN, mutableSetOf())
        // Copies into a new HashSet because the set returned by getStringSet must not be modified
        // in place; an edited original may not be persisted.
        val updatedSet = HashSet<String>(set ?: mutableSetOf())
        updatedSet.add(handle)
        editor.putStringSet(PREF_FEATURE_SEEN, updatedSet)
        // apply commits to memory at once and writes to disk in the background, so a following
        // hasSeenFeature already sees the handle.
        editor.apply()
    }

    fun clearSeenFeatureTooltipsInFlow() {
        val prefs = lazyPrefs.value
        val editor = prefs.edit()
        // Removes the whole per-flow set, so every tooltip counts as unseen again while
        // PREF_FEATURE_SEEN stays as it was.
        editor.remove(PREF_FEATURE_SEEN_TOOLTIP_IN_THIS_FLOW)
        editor.apply()
    }

    fun saveFeatureToolTipSeenInThisFlow(handle: String) {
        val prefs = lazyPrefs.value
        val editor = prefs.edit()
        val set = prefs.getStringSet(PREF_FEATURE_SEEN_TOOLTIP_IN_THIS_FLOW, mutableSetOf())
        val updatedSet = HashSet<String>(set ?: mutableSetOf())
        updatedSet.add(handle)
        editor.putStringSet(PREF_FEATURE_SEEN_TOOLTIP_IN_THIS_FLOW, updatedSet)
        editor.apply()
    }

    companion object {
        const val PREF_FEATURE_SEEN = "pref.feature.seen"
        const val PREF_FEATURE_FLOW_COUNT = "pref.flow.flow_count"
        const val PREF_FEATURE_SEEN_TOOLTIP_IN_THIS_FLOW = "pref.feature.seen_tooltip_in_this_flow"
    }
}
