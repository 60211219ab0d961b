/*
 * Stores a popup-seen flag and two link strings in the app's default SharedPreferences through
 * delegated accessors that share one lazily opened instance.
 */
package com.jalmevel.android.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.jalmevel.android.modules.network.prefs.accessors.BooleanPreference
import com.jalmevel.android.modules.network.prefs.accessors.StringPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ReferFriendPrefs @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Opening the preferences is deferred to the first property read or write, and the lazy lets
     * all three delegates share one instance.
     */
    private val prefs: Lazy<SharedPreferences> = lazy {
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    companion object {
        const val SEEN_CONFIRMATION_RAF_POPUP = "pref.raf.seen_confirmation_raf_popup"
        const val RAF_OFFER_LINK = "pref.raf.offer_link"
        const val RAF_DASHBOARD_LINK = "pref.raf.dashboard_link"
    }

    var seenRAFPopup by BooleanPreference(prefs, SEEN_CONFIRMATION_RAF_POPUP, false)

    var rafOfferUrl by StringPreference(prefs, RAF_OFFER_LINK, "")

    var rafDashboardUrl by StringPreference(prefs, RAF_DASHBOARD_LINK, "")
}
