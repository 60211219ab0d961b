/*
 * Keeps one flag recording whether the Christmas-list-moved dialog has been shown, reading and
 * writing it through BooleanPreference in the default shared preferences.
 */
package com.jalmevel.android.prefs

import android.content.Context
import androidx.preference.PreferenceManager
import com.jalmevel.android.modules.network.prefs.accessors.BooleanPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ChristmasListPreference @Inject constructor(
        @ApplicationContext context: Context
) {

    /**
     * Wrapped in lazy so getDefaultSharedPreferences runs only when the value is first read.
     */
    private val prefs = lazy { PreferenceManager.getDefaultSharedPreferences(context.applicationContext) }

    var isChristmasListMovedDialogShown by BooleanPreference(prefs,
            PREF_IS_CHRISTMAS_LIST_MOVED_DIALOG_SHOWN, false)

    companion object {
        private const val PREF_IS_CHRISTMAS_LIST_MOVED_DIALOG_SHOWN =
                "pref.event_reminders.is_christmas_list_moved_dialog_shown"
    }
}
