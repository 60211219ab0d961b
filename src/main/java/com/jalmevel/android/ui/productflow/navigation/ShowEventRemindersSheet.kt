/*
 * Shows the given event-reminders dialog on the activity's support fragment manager when invoked.
 */
package com.jalmevel.android.ui.productflow.navigation

import androidx.fragment.app.FragmentActivity
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog

internal class ShowEventRemindersSheet(private val eventRemindersDialog: EventRemindersDialog,
                                       private val activity: FragmentActivity) {
    operator fun invoke() {
        // The tag lets the fragment manager find this dialog again by name.
        eventRemindersDialog.show(activity.supportFragmentManager, "EventRemindersSheetDialog")
    }
}
