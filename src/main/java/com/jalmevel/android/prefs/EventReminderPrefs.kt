/*
 * Keeps event-reminder UI state in the app's default SharedPreferences: fixed flags, a timestamp
 * and a counter through delegated properties, plus per-event and per-address entries whose keys
 * are built by putting the id into a template key. The preferences object is opened on first use
 * and shared by every member. The calendar-import id set is read, copied, changed and written back
 * only when the change took effect. The bottom-sheet counter pairs an increment with a check
 * against a cap of 2.
 */
package com.jalmevel.android.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.jalmevel.android.modules.network.prefs.accessors.BooleanPreference
import com.jalmevel.android.modules.network.prefs.accessors.IntPreference
import com.jalmevel.android.modules.network.prefs.accessors.LongPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class EventReminderPrefs @Inject constructor(
    @ApplicationContext context: Context
) {

    /**
     * The lazy delays getDefaultSharedPreferences until first access, and passing the same Lazy to
     * every delegate makes them all read and write one instance.
     */
    private val prefs: Lazy<SharedPreferences> = lazy {
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    var isAddressScreenShown by BooleanPreference(prefs, PREF_IS_ADDRESS_SCREEN_SHOWN, false)

    var lastShownDtm by LongPreference(prefs, PREF_LAST_SHOWN_DTM)

    var homeScreenBottomSheetShownCount by IntPreference(
        prefs, PREF_HOME_SCREEN_BOTTOM_SHEET_SHOWN_COUNT, 0
    )

    /**
     * For id "42" the key becomes "pref.event_reminders.event_dismissed.42"; the result is 0 when
     * that event was never dismissed or was reset.
     */
    fun getEventDismissedDtm(eventId: String): Long = prefs.value.getLong(PREF_EVENT_DISMISSED.replace(
        "{event_id}", eventId), 0)

    /**
     * Stores the current wall-clock time in milliseconds, replacing any earlier dismissal time for
     * that id.
     */
    fun setEventDismissedDtm(eventId: String) = prefs.value.edit {
        putLong(PREF_EVENT_DISMISSED.replace("{event_id}", eventId), System.currentTimeMillis())
    }

    /**
     * Removing the key makes getEventDismissedDtm fall back to 0 again.
     */
    fun resetEventDismissedDtm(eventId: String) = prefs.value.edit {
        remove(PREF_EVENT_DISMISSED.replace("{event_id}", eventId))
    }

    /**
     * Stays false until setShownToContact is called for that address; nothing in this class clears
     * the flag.
     */
    fun isShownToContact(addressId: String): Boolean = prefs
        .value
        .getBoolean(PREF_SHOWN_TO_CONTACT.replace("{address_id}", addressId), false)

    fun setShownToContact(addressId: String) = prefs.value.edit {
        putBoolean(PREF_SHOWN_TO_CONTACT.replace("{address_id}", addressId), true)
    }

    /**
     * orEmpty turns a null from the platform's nullable return type into an empty set; callers
     * must not modify the returned set, so the writers below copy it first.
     */
    fun getCalendarImportAddedEventIds(): Set<String> = prefs
        .value
        .getStringSet(PREF_CALENDAR_IMPORT_ADDED_EVENT_IDS, emptySet())
        .orEmpty()

    fun isCalendarImportEventAdded(calendarEventId: String): Boolean {
        val eventIds = getCalendarImportAddedEventIds()
        return eventIds.contains(calendarEventId)
    }

    fun addCalendarImportEventId(calendarEventId: String) {
        // A new mutable copy is written back so the set held by SharedPreferences is never changed
        // in place; a duplicate id makes add return false and skips the write.
        val eventIds = getCalendarImportAddedEventIds().toMutableSet()
        val added = eventIds.add(calendarEventId)
        if (added) {
            prefs.value.edit {
                putStringSet(PREF_CALENDAR_IMPORT_ADDED_EVENT_IDS, eventIds)
            }
        }
    }

    /**
     * The id may be null; the stored set holds only strings, so null or an absent id removes
     * nothing and no write happens.
     */
    fun removeCalendarImportEventId(calendarEventId: String?) {
        val eventIds = getCalendarImportAddedEventIds().toMutableSet()
        val removed = eventIds.remove(calendarEventId)
        if (removed) {
            prefs.value.edit {
                putStringSet(PREF_CALENDAR_IMPORT_ADDED_EVENT_IDS, eventIds)
            }
        }
    }

    fun incrementHomeScreenBottomSheetShownCount() {
        homeScreenBottomSheetShownCount++
    }

    /**
     * With the cap of 2, counts 0 and 1 return true; after two increments the result is false.
     */
    fun canShowHomeScreenBottomSheet(): Boolean {
        return homeScreenBottomSheetShownCount < MAX_HOME_SCREEN_BOTTOM_SHEET_SHOW_COUNT
    }

    companion object {
        private const val PREF_IS_ADDRESS_SCREEN_SHOWN =
            "pref.event_reminders.is_address_screen_shown"
        private const val PREF_LAST_SHOWN_DTM = "pref.event_reminders.last_shown_dtm"
        private const val PREF_EVENT_DISMISSED = "pref.event_reminders.event_dismissed.{event_id}"
        private const val PREF_SHOWN_TO_CONTACT = "pref.event_reminders.shown_to_contact.{address_id}"
        private const val PREF_CALENDAR_IMPORT_ADDED_EVENT_IDS =
            "pref.event_reminders.calendar_added_event_ids"
        private const val PREF_HOME_SCREEN_BOTTOM_SHEET_SHOWN_COUNT =
            "pref.event_reminders.home_screen_bottom_sheet_shown_count"
        const val MAX_HOME_SCREEN_BOTTOM_SHEET_SHOW_COUNT = 2
    }
}
