/*
 * Models reminder events for a dialog's view state and turns them into address-book records. An
 * Event holds the chosen day, month and optional year, a recurrence and a done flag, and works out
 * its next occurrence from the current clock. toRecipientAddressUi packs the event into a new
 * AddressUi with a single RecipientEvents entry whose dates are epoch seconds. The companion
 * supplies starting events, each yearly and unset.
 */
package com.jalmevel.android.ui.event_reminder.dialog.viewstate

import android.os.Parcelable
import com.jalmevel.android.R
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.Timestamp
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.isSameDate
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class ReminderEvent {
    @Parcelize
    data class Event(
        var eventId: String = UUID.randomUUID().toString(),
        val type: Occasion,
        var recurrence: EventRecurrence,
        var status: EventStatus,
        var selectedDate: Triple<Int, Int, Int?>? = null,
        var eventText: String? = null,
        var isDone: Boolean = false,
        var fullName: String? = null
    ) : Parcelable {
        /**
         * Returns null when no date is selected; the stored year is ignored and the current time
         * is used as today.
         */
        private fun getNextEventDate(): Calendar? {
            return selectedDate?.run {
                calculateNextEventDate(
                    Calendar.getInstance(),
                    first,
                    second
                )
            }
        }

        private fun calculateNextEventDate(
            today: Calendar,
            day: Int,
            month: Int
        ): Calendar {
            // Starts from the current instant, so the result keeps today's time of day. The month
            // is passed straight to Calendar.MONTH, which counts from 0 for January.
            val date = Calendar.getInstance()
            date[Calendar.DATE] = day
            date[Calendar.MONTH] = month
            date[Calendar.YEAR] = today[Calendar.YEAR]
            when (recurrence) {
                // With today June 10, March 5 and June 10 both move to next year, because the same
                // day counts as passed.
                EventRecurrence.Yearly -> {
                    if (date.needsNext(today)) {
                        date.add(Calendar.YEAR, 1)
                    }
                }

                // A date still ahead this year is kept as is. Otherwise the day is tried in the
                // current month, then the next one: with today June 10, day 20 gives June 20 and
                // day 5 gives July 5.
                EventRecurrence.Monthly -> {
                    if (date.needsNext(today)) {
                        date[Calendar.MONTH] = today[Calendar.MONTH]
                        if (date.needsNext(today)) {
                            date.add(Calendar.MONTH, 1)
                        }
                    }
                }

                EventRecurrence.Weekly -> {
                    if (date.needsNext(today)) {
                        val endingDayOfWeek = 7
                        val currentDayOfWeek = 1
                        val diff = date[Calendar.DAY_OF_WEEK] - today[Calendar.DAY_OF_WEEK]
                        // This reduces to (7 + diff) % 7, which is 0..6 for diff in -6..6. If the
                        // date is Wednesday and today is Monday, diff 2 gives 2 days ahead. If the
                        // date is Monday and today is Wednesday, diff -2 gives 5.
                        val bottomScale =
                            ((endingDayOfWeek - currentDayOfWeek) + diff + currentDayOfWeek) % endingDayOfWeek
                        val nextEventDay: Int = if (bottomScale != 0) {
                            bottomScale
                        } else {
                            // The same weekday maps to a full week ahead rather than today.
                            endingDayOfWeek
                        }
                        // This mutates the passed today calendar; getNextEventDate hands in a
                        // fresh instance.
                        today.add(Calendar.DATE, nextEventDay)
                        date.timeInMillis = today.timeInMillis
                    }
                }
            }

            return date
        }

        // True when this date is today or already in the past.
        private fun Calendar.needsNext(today: Calendar) = this.before(today) || isSameDate(today)

        /**
         * Converts to epoch seconds, falling back to VALUE_DEFAULT_YEAR when no year was picked.
         */
        private fun Triple<Int, Int, Int?>.tripleToEpoch(): Long {
            return Calendar.getInstance().apply {
                set(Calendar.DATE, first)
                set(Calendar.MONTH, second)
                set(Calendar.YEAR, third ?: VALUE_DEFAULT_YEAR)
            }.timeInMillis / 1000
        }

        private fun toRecipientAddress(): AddressUi.RecipientEvents {
            return AddressUi.RecipientEvents(
                eventId = eventId,
                type = type.lowercase,
                name = eventText,
                cycle = recurrence.toString(),
                startDate = selectedDate?.tripleToEpoch(),
                nextReminderDate = getNextEventDate()?.timeInMillis?.run { this / 1000 },
                status = if (isDone) VALUE_STATUS_DONE else VALUE_STATUS_NOT_DONE
            )
        }

        /**
         * Each call creates a new uuid and timestamp, and fullName fills both name fields.
         */
        fun toRecipientAddressUi(): AddressUi {
            return AddressUi(
                uuid = UUID.randomUUID().toString(),
                firstName = fullName,
                lastName = fullName,
                created = Timestamp.now(),
                type = "recipient",
                recipientEvents = listOf(toRecipientAddress())
            )
        }
    }

    sealed class EventStatus : Parcelable {
        @Parcelize
        data object Set : EventStatus()

        @Parcelize
        data object Unset : EventStatus()

        @Parcelize
        data object Completed : EventStatus()
    }

    sealed class EventRecurrence : Parcelable {
        @Parcelize
        object Weekly : EventRecurrence()

        @Parcelize
        object Monthly : EventRecurrence()

        @Parcelize
        object Yearly : EventRecurrence()

        /**
         * The lowercased localized label is what becomes the cycle text; else covers Yearly.
         */
        override fun toString(): String {
            return when (this) {
                Weekly -> getStringResource(R.string.weekly).lowercase(Locale.getDefault())
                Monthly -> getStringResource(R.string.monthly).lowercase(Locale.getDefault())
                else -> getStringResource(R.string.yearly).lowercase(Locale.getDefault())
            }
        }
    }

    enum class Occasion(val label: String, val isCustom: Boolean = false) {
        BIRTHDAY("Birthday"),
        ANNIVERSARY("Anniversary"),
        CUSTOM("Custom", isCustom = true);

        val lowercase: String
            get() = name.lowercase()

        val isCustomEvent: Boolean
            get() = isCustom

        /**
         * Custom occasions return an empty name so the user's own text can be used instead of the
         * label.
         */
        fun eventName(): String = if (isCustom) "" else label
    }

    companion object {
        const val VALUE_STATUS_DONE = "completed"
        const val VALUE_STATUS_NOT_DONE = "incomplete"
        const val VALUE_DEFAULT_YEAR = 1604

        /**
         * Each access builds a fresh Event with a new random eventId.
         */
        val birthdayEvent: Event
            get() = Event(type = Occasion.BIRTHDAY, recurrence = EventRecurrence.Yearly, status = EventStatus.Unset)

        val anniversaryEvent: Event
            get() = Event(type = Occasion.ANNIVERSARY, recurrence = EventRecurrence.Yearly, status = EventStatus.Unset)

        val customEvent: Event
            get() = Event(type = Occasion.CUSTOM, recurrence = EventRecurrence.Yearly, status = EventStatus.Unset)
    }
}
