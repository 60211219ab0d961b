/*
 * Chooses the localized title for the birthday and anniversary reminder screens. In each method, a
 * popup flag chooses between the add-popup strings and the create-screen strings. A non-empty
 * first name then picks the variant that takes the name as a format argument.
 */
package com.jalmevel.android.ui.address_book.event_reminders

import com.jalmevel.android.R
import com.jalmevel.android.utils.kotlin.getStringResource

import javax.inject.Inject

class EventRemindersStringFormatter @Inject constructor() {

    /**
     * A null or empty firstName falls to the without-name string, so no title is formatted with a
     * missing name; for example, (null, false) gives the create-birthday title without a name.
     */
    fun getBirthdayTitle(firstName: String?, isBirthdayPopup: Boolean): String {
        return if (isBirthdayPopup) {
            if (!firstName.isNullOrEmpty()) {
                R.string.event_reminders_add_birthday_popup_title_with_name.getStringResource(
                    firstName
                )
            } else {
                R.string.event_reminders_add_birthday_popup_title_without_name.getStringResource()
            }
        } else {
            if (!firstName.isNullOrEmpty()) {
                R.string.event_reminders_create_birthday_title_with_name.getStringResource(
                    firstName
                )
            } else {
                R.string.event_reminders_create_birthday_title_without_name.getStringResource()
            }
        }
    }

    /**
     * Branches the same way as getBirthdayTitle over the anniversary resources; for example,
     * (null, true) gives the add-anniversary popup title without a name.
     */
    fun getAnniversaryTitle(firstName: String?, isAnniversaryPopup: Boolean): String {
        return if (isAnniversaryPopup) {
            if (!firstName.isNullOrEmpty()) {
                R.string.event_reminders_add_anniversary_popup_title_with_name.getStringResource(
                    firstName
                )
            } else {
                R.string.event_reminders_add_anniversary_popup_title_without_name.getStringResource()
            }
        } else {
            if (!firstName.isNullOrEmpty()) {
                R.string.event_reminders_create_anniversary_title_with_name.getStringResource(
                    firstName
                )
            } else {
                R.string.event_reminders_create_anniversary_title_without_name.getStringResource()
            }
        }
    }
}
