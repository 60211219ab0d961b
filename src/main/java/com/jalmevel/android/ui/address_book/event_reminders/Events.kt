/*
 * Models reminders for a recipient's events: each event has a type, a recurrence, a status, a
 * day-month date with an optional year, and a computed next occurrence. The due-soon, sent and
 * dismissal checks all read that next occurrence. Events are built from server or database records
 * by the companion converters, which turn epoch seconds into the date triple and read a
 * "completed" status into isDone; toRecipientAddress turns them back. nextEventDate must be
 * filled, by calculateNextEventDate or a converter, before daysTillNextEvent, isCardDueSoon,
 * isCardSentInThisCycle or isDismissedRecently can return anything but null or false. The outer
 * companion holds bundle keys, default events and two comparators that order event lists for
 * display.
 */
package com.jalmevel.android.ui.address_book.event_reminders

import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.TextUtils
import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.address_book.AddressUi.RecipientEvents
import com.jalmevel.android.utils.CarouselDatePicker
import com.jalmevel.android.utils.kotlin.getDrawableResource
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.isSameDate
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Comparator
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Serves only as a namespace for the nested types and the companion; it holds no state of its own.
 */
class Events {

    // EventType can either be a Birthday, Anniversary, Christmas or Custom Event
    sealed class EventType : Parcelable {

        // Birthday event type
        @Parcelize
        object Birthday : EventType()

        // Anniversary event type
        @Parcelize
        object Anniversary : EventType()

        // Christmas event type
        @Parcelize
        object Christmas : EventType()

        // Custom event type with no predefined values
        @Parcelize
        object CustomEvent : EventType()

        /**
         * Gives the serialized form of each type: the localized resource string, lowercased with
         * the device locale, so the text follows the app language. toRecipientAddress sends this
         * value and localUniqueId hashes it.
         */
        override fun toString() = when (this) {
            Birthday -> getStringResource(R.string.birthday).lowercase(Locale.getDefault())
            Anniversary -> getStringResource(R.string.anniversary).lowercase(Locale.getDefault())
            Christmas -> getStringResource(R.string.christmas).lowercase(Locale.getDefault())
            CustomEvent -> getStringResource(R.string.custom).lowercase(Locale.getDefault())
        }

        companion object {

            /**
             * Matches case-insensitively against the same lowercased strings that toString
             * produces, so Birthday, Anniversary and Christmas round-trip under one app language.
             * Null, custom or unknown text, including a type saved under a different app language,
             * falls through to CustomEvent.
             */
            fun fromString(eventType: String?): EventType {
                return when (eventType?.lowercase(Locale.getDefault())) {
                    getStringResource(R.string.birthday).lowercase(Locale.getDefault()) -> Birthday
                    getStringResource(R.string.anniversary).lowercase(Locale.getDefault()) -> Anniversary
                    getStringResource(R.string.christmas).lowercase(Locale.getDefault()) -> Christmas
                    else -> CustomEvent
                }
            }
        }
    }

    /**
     * Says how often an event repeats, serialized with the same lowercased localized-string scheme
     * as EventType.
     */
    sealed class EventRecurrence : Parcelable {

        // weekly event recurrence
        @Parcelize
        object Weekly : EventRecurrence()

        // monthly event recurrence
        @Parcelize
        object Monthly : EventRecurrence()

        // yearly event recurrence
        @Parcelize
        object Yearly : EventRecurrence()

        override fun toString() = when (this) {
            Weekly -> getStringResource(R.string.weekly).lowercase(Locale.getDefault())
            Monthly -> getStringResource(R.string.monthly).lowercase(Locale.getDefault())
            Yearly -> getStringResource(R.string.yearly).lowercase(Locale.getDefault())
        }

        companion object {
            /**
             * Matches only weekly and monthly; null or any other text, including the yearly string
             * itself, yields Yearly, so Yearly is the fallback.
             */
            fun fromString(eventType: String?): EventRecurrence {
                return when (eventType?.lowercase(Locale.getDefault())) {
                    getStringResource(R.string.weekly).lowercase(Locale.getDefault()) -> Weekly
                    getStringResource(R.string.monthly).lowercase(Locale.getDefault()) -> Monthly
                    else -> Yearly
                }
            }
        }
    }

    /**
     * Set and Completed share the same visuals in Event, but only Set passes isSet, which the
     * comparators use.
     */
    sealed class EventStatus : Parcelable {
        @Parcelize
        object Unset : EventStatus()

        @Parcelize
        object Set : EventStatus()

        @Parcelize
        object Completed : EventStatus()
    }

    /**
     * Represents one reminder for one recipient. eventId defaults to a fresh random UUID per
     * instance. selectedDate holds a zero-based month, as Calendar uses it: it indexes the
     * month-name arrays and is written into Calendar.MONTH. nextEventDate is the computed next
     * occurrence that the timing checks read.
     */
    @Parcelize
    data class Event(
        var eventId: String = UUID.randomUUID().toString(),
        val type: EventType,
        val title: String,

        var recurrence: EventRecurrence,

        var status: EventStatus,
        // values in the form of Triple<Day, Month, Year> - Year is null when no specific year is set
        var selectedDate: Triple<Int, Int, Int?>? = null,
        var nextEventDate: Calendar? = null,

        var eventText: String? = null,

        var tagIds: List<String>? = null,

        var isDone: Boolean = false,
        var isDueSoon: Boolean = false,

        var recipientName: String = "",
        var recipientAddressUuid: String = "",
        var relationship: RelationshipUiData? = null,
        var profileImageUrl: String = ""
    ) : Parcelable {

        /**
         * Chooses the list-item background by status: Set and Completed share the set drawable,
         * and Unset gets the unset one.
         */
        val backgroundColor: Drawable?
            get() = when (status) {
                EventStatus.Set, EventStatus.Completed -> getDrawableResource(R.drawable.background_events_list_item_set)
                EventStatus.Unset -> getDrawableResource(R.drawable.background_events_list_item_unset)
            }

        /**
         * Makes the same status split as backgroundColor, using the borderless drawables.
         */
        val backgroundWithoutBorder: Drawable?
            get() = when (status) {
                EventStatus.Set, EventStatus.Completed -> getDrawableResource(R.drawable.background_events_list_item_without_border_set)
                EventStatus.Unset -> getDrawableResource(R.drawable.background_user_profile_events_list_item_without_border_unset)
            }

        /**
         * Returns a drawable resource id rather than a Drawable, chosen by status like the
         * backgrounds.
         */
        val ctaIcon: Int
            get() = when (status) {
                EventStatus.Set, EventStatus.Completed -> R.drawable.ic_event_reminders_cta_set
                EventStatus.Unset -> R.drawable.ic_event_reminders_cta_unset
            }

        /**
         * Christmas has no icon of its own and falls to the else branch, which reuses the birthday
         * icon.
         */
        val startIcon: Int
            get() = when (type) {
                EventType.Birthday -> R.drawable.ic_event_reminders_birthday
                EventType.Anniversary -> R.drawable.ic_event_reminders_anniversary
                EventType.CustomEvent -> R.drawable.ic_event_reminders_custom_event
                else -> R.drawable.ic_event_reminders_birthday
            }

        /**
         * Uses the resource strings without lowercasing, since this text is shown to the user
         * rather than parsed back.
         */
        private fun getRecurrenceText() = when (recurrence) {
            EventRecurrence.Weekly -> getStringResource(R.string.weekly)
            EventRecurrence.Monthly -> getStringResource(R.string.monthly)
            EventRecurrence.Yearly -> getStringResource(R.string.yearly)
        }

        /**
         * Gives the full-month form of selectedDate, or null when no date is chosen. Example: (5,
         * 2, null) gives "5 " followed by MONTHS[2] and no year.
         */
        val dateText get() =
            getDate(selectedDate, CarouselDatePicker.MONTHS)

        fun getDateTextShort() =
            getDate(selectedDate, CarouselDatePicker.MONTHS_SHORT)

        /**
         * Builds "day month year" by indexing the given month-name array with the zero-based
         * month. The year and its leading space are dropped when the year is null. Example: (25,
         * 11, 2024) gives "25 ", then the twelfth month name, then " 2024".
         */
        private fun getDate(selectedDate: Triple<Int?, Int?, Int?>?, months: Array<String>): String? {
            return if (selectedDate != null) {
                val month = months[selectedDate.second!!]
                val year = if (selectedDate.third != null) {
                    " " + selectedDate.third!!.toInt()
                } else {
                    ""
                }
                "${selectedDate.first} $month$year"
            } else {
                null
            }
        }

        // used to specify when event will happen next followed by it recurrence
        fun getNextEventDateText() = if (nextEventDate != null) {
            // Reads day, month and year from nextEventDate in its own time zone and appends the
            // localized recurrence name in parentheses, giving a form like "25 <month name> 2024
            // (<recurrence>)".
            val day = nextEventDate?.get(Calendar.DAY_OF_MONTH)
            val month = CarouselDatePicker.MONTHS[nextEventDate?.get(Calendar.MONTH)!!]
            val year = nextEventDate?.get(Calendar.YEAR)

            val recurrenceText = getRecurrenceText()

            "$day $month $year ($recurrenceText)"
        } else {
            null
        }

        /**
         * Does the same as getNextEventDateText, but with the short month names and no recurrence
         * suffix.
         */
        fun getNextEventDateTextShort() = if (nextEventDate != null) {
            val day = nextEventDate?.get(Calendar.DAY_OF_MONTH)
            val month = CarouselDatePicker.MONTHS_SHORT[nextEventDate?.get(Calendar.MONTH)!!]
            val year = nextEventDate?.get(Calendar.YEAR)
            "$day $month $year"
        } else {
            null
        }

        // full text used to display as the title for the event
        val eventTitleText: String? get() {
            // TextUtils.isEmpty treats null and "" alike, so the custom note replaces the title
            // only when it has at least one character.
            return if (TextUtils.isEmpty(eventText)) {
                title
            } else {
                eventText
            }
        }

        /**
         * When no note is set, the default birthday, special-anniversary and anniversary titles
         * map to their "add" labels, with both anniversary titles giving the same label. Any other
         * title, and any non-empty eventText, is returned unchanged. Matching is exact against the
         * current localized strings.
         */
        fun getEventTitleTextLong(): String? {
            return if (TextUtils.isEmpty(eventText)) {
                when (title) {
                    getStringResource(R.string.birthday) -> getStringResource(R.string.add_birthday_lb)
                    getStringResource(R.string.special_anniversary) -> getStringResource(R.string.add_anniversary_lb)
                    getStringResource(R.string.anniversary) -> getStringResource(R.string.add_anniversary_lb)
                    else -> title
                }
            } else {
                eventText
            }
        }

        // hash of the event type, text, recipient, date and recurrence
        val localUniqueId get() = ("${type}_${eventText}_${recipientAddressUuid}_" +
                "${selectedDate?.first}_" +
                "${selectedDate?.second}_" +
                "${selectedDate?.third}_" +
                "${recurrence}").hashCode().toString()

        // calculates the next date when this event will happen.
        fun calculateNextEventDate() = selectedDate?.let {
            // Returns null without touching nextEventDate when selectedDate is null. Otherwise it
            // assigns nextEventDate and yields Unit. The year in selectedDate is ignored: every
            // branch starts from the chosen day and month placed in the current year.
            val today = Calendar.getInstance()
            val currentMonth = today.get(Calendar.MONTH)
            val currentYear = today.get(Calendar.YEAR)

            val day = it.first
            val month = it.second

            val cycle = recurrence

            // Starts from the current instant, so only the date fields are overwritten and the
            // time of day is now. Because this instance is created just after today, the same date
            // is never before(today), which is why each check below also asks isSameDate.
            val nextEventDate = Calendar.getInstance()

            when (cycle) {
                // Weekly: if this year's copy of the chosen date is still ahead, it is used as is.
                // Otherwise the next day strictly after today that falls on the same weekday is
                // taken.
                EventRecurrence.Weekly -> {
                    nextEventDate.set(Calendar.DAY_OF_MONTH, day)
                    nextEventDate.set(Calendar.MONTH, month)
                    nextEventDate.set(Calendar.YEAR, currentYear)
                    val selectedDateIsBeforeDay = nextEventDate.before(today)
                    val selectedDateIsSameDay = nextEventDate.isSameDate(today)

                    // Example: the chosen date falls on a Tuesday (DAY_OF_WEEK 3) and today is a
                    // Friday (6), so diff -3 becomes 7 - 3 = 4, giving next Tuesday. A positive
                    // diff is used directly, and the same weekday gives 7, so today itself is
                    // never returned.
                    if (selectedDateIsBeforeDay || selectedDateIsSameDay) {
                        // find distance between dates. the minimum distance between dates is one week so add 7
                        val dayDiff = (nextEventDate.get(Calendar.DAY_OF_WEEK) - today.get(Calendar.DAY_OF_WEEK))
                            .let { diff ->
                                if (diff != 0) {
                                    if (diff < 0) { // need to normalize because difference is negative
                                        7 - abs(diff)
                                    } else {
                                        diff
                                    }
                                } else {
                                    7
                                }
                            } // add 7 days to account for next week
                        // Adds the offset to a clone so today stays intact, then copies the millis
                        // into nextEventDate, which again carries today's time of day.
                        val nextEventDate1 = today.clone() as Calendar
                        nextEventDate1.add(Calendar.DAY_OF_MONTH, dayDiff)
                        nextEventDate.timeInMillis = nextEventDate1.timeInMillis
                    }
                }
                // Monthly: if the chosen day and month are still ahead this year they are kept,
                // even if that is months away. Otherwise the day moves into the current month, and
                // if that has also passed or is today, it moves one month on.
                EventRecurrence.Monthly -> {
                    nextEventDate.set(Calendar.DAY_OF_MONTH, day)
                    nextEventDate.set(Calendar.MONTH, month)
                    nextEventDate.set(Calendar.YEAR, currentYear)

                    val selectedDateIsBeforeDay = nextEventDate.before(today)
                    val selectedDateIsSameDay = nextEventDate.isSameDate(today)
                    when {
                        selectedDateIsBeforeDay || selectedDateIsSameDay -> {
                            // Example: chosen 10 March, today 20 June. 10 June is before today, so
                            // one month is added, giving 10 July.
                            nextEventDate.set(Calendar.MONTH, currentMonth)
                            val selectedDateIsBeforeMonth = nextEventDate.before(today)
                            val selectedDateIsSameMonth = nextEventDate.isSameDate(today)
                            // otherwise the current month is kept
                            if (selectedDateIsBeforeMonth || selectedDateIsSameMonth) {
                                nextEventDate.add(Calendar.MONTH, 1)
                            }
                        }
                    }
                }
                // Yearly: takes the chosen day and month in the current year, moved to next year
                // once that date has passed or is today. Example: chosen 5 January, today 20 March
                // gives 5 January of next year.
                EventRecurrence.Yearly -> {
                    nextEventDate.set(Calendar.DAY_OF_MONTH, day)
                    nextEventDate.set(Calendar.MONTH, month)
                    nextEventDate.set(Calendar.YEAR, currentYear)
                    val selectedDateIsBeforeDay = nextEventDate.before(today)
                    val selectedDateIsSameDay = nextEventDate.isSameDate(today)
                    when {
                        selectedDateIsBeforeDay || selectedDateIsSameDay -> {
                            // if day and month has passed for the current year select next year

                            nextEventDate.set(Calendar.YEAR, currentYear + 1)
                        }
                    }
                }
            }
            // The due, sent and dismissal checks below all read this field, not the function's
            // return value.
            this.nextEventDate = nextEventDate
        }

        // specifies how many days from today the event will happen; null when the card was already sent
        // or the event is not in the future
        fun daysTillNextEvent(): Long? {
            // Checked first, so a reminder already marked done for this occurrence shows no
            // countdown even though its date is still ahead.
            return if (isCardSentInThisCycle()) {
                return null
            } else if (nextEventDate != null) {
                // clear() wipes every field before the date is set, so both calendars sit at
                // midnight and the difference counts whole days whatever time of day nextEventDate
                // carries.
                val dateWithoutTime = Calendar.getInstance().apply {
                    clear()
                    set(Calendar.YEAR, nextEventDate!!.get(Calendar.YEAR))
                    set(Calendar.MONTH, nextEventDate!!.get(Calendar.MONTH))
                    set(Calendar.DAY_OF_MONTH, nextEventDate!!.get(Calendar.DAY_OF_MONTH))
                }
                val today = Calendar.getInstance()
                val todayWithoutTime = Calendar.getInstance().apply {
                    clear()
                    set(Calendar.YEAR, today.get(Calendar.YEAR))
                    set(Calendar.MONTH, today.get(Calendar.MONTH))
                    set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH))
                }
                val diff = dateWithoutTime.timeInMillis - todayWithoutTime.timeInMillis

                // Counts only a strictly future date: today gives diff 0 and returns null.
                // Example: a next date three days ahead gives 259200000 ms, which is 3 days.
                if (diff > 0) {
                    TimeUnit.MILLISECONDS.toDays(diff)
                } else {
                    null
                }
            } else {
                null
            }
        }

        /**
         * Passing zero selects the per-recurrence window in the overload below.
         */
        fun isCardDueSoon() = isCardDueSoon(0)

        // checks if the next event is within the recurrence's due window, or within targetDays when given
        fun isCardDueSoon(targetDays: Int): Boolean {
            // Applies the same guard as daysTillNextEvent: a card already sent for this occurrence
            // is never due soon.
            if (isCardSentInThisCycle()) {
                return false
            } else if (nextEventDate != null) {
                // Uses the same midnight-only comparison as daysTillNextEvent, so an event today
                // (diff 0) is never due soon.
                val dateWithoutTime = Calendar.getInstance().apply {
                    clear()
                    set(Calendar.YEAR, nextEventDate!!.get(Calendar.YEAR))
                    set(Calendar.MONTH, nextEventDate!!.get(Calendar.MONTH))
                    set(Calendar.DAY_OF_MONTH, nextEventDate!!.get(Calendar.DAY_OF_MONTH))
                }

                val today = Calendar.getInstance()
                val todayWithoutTime = Calendar.getInstance().apply {
                    clear()
                    set(Calendar.YEAR, today.get(Calendar.YEAR))
                    set(Calendar.MONTH, today.get(Calendar.MONTH))
                    set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH))
                }
                val diff = dateWithoutTime.timeInMillis - todayWithoutTime.timeInMillis
                if (diff > 0) {
                    val daysDiff = TimeUnit.MILLISECONDS.toDays(diff)
                    // Zero selects the recurrence window, inclusive: up to 3 days ahead for
                    // Weekly, 7 for Monthly and 14 for Yearly. Example: a yearly event 14 days out
                    // is due soon; one 15 days out is not.
                    if (targetDays == 0) {
                        when (recurrence) {
                            EventRecurrence.Weekly -> {
                                return daysDiff <= 3
                            }

                            EventRecurrence.Monthly -> {
                                return daysDiff <= 7
                            }

                            EventRecurrence.Yearly -> {
                                return daysDiff <= 14
                            }
                        }
                    } else {
                        // A caller-given window is exclusive: with targetDays 7, days 1 through 6
                        // are due soon and day 7 is not. A negative targetDays never matches,
                        // since daysDiff is not negative here.
                        return daysDiff < targetDays
                    }
                } else {
                    return false
                }
            } else {
                return false
            }
        }

        /**
         * Counts the card as sent only while isDone is set and today has not passed nextEventDate.
         * Example: isDone with a next date of 25 December is true through 25 December and false
         * from 26 December, even though isDone itself stays true.
         */
        fun isCardSentInThisCycle(): Boolean {
            if (isDone) {
                if (nextEventDate != null) {
                    val dateWithoutTime = Calendar.getInstance().apply {
                        clear()
                        set(Calendar.YEAR, nextEventDate!!.get(Calendar.YEAR))
                        set(Calendar.MONTH, nextEventDate!!.get(Calendar.MONTH))
                        set(Calendar.DAY_OF_MONTH, nextEventDate!!.get(Calendar.DAY_OF_MONTH))
                    }
                    val today = Calendar.getInstance()
                    val todayWithoutTime = Calendar.getInstance().apply {
                        clear()
                        set(Calendar.YEAR, today.get(Calendar.YEAR))
                        set(Calendar.MONTH, today.get(Calendar.MONTH))
                        set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH))
                    }

                    // Uses compareTo <= 0, so the event day itself still counts as this cycle,
                    // unlike the strictly-future checks in the methods above.
                    val isSentThisCycle = todayWithoutTime.compareTo(dateWithoutTime) <= 0

                    return isSentThisCycle
                } else {
                    return false
                }
            } else {
                return false
            }
        }

        fun isChristmas() = type == EventType.Christmas
        fun isBirthday() = type == EventType.Birthday
        fun isAnniversary() = type == EventType.Anniversary
        fun isCustomEvent() = type == EventType.CustomEvent
        /**
         * Only Set counts; Completed and Unset both return false here.
         */
        fun isSet() = status == EventStatus.Set
        /**
         * Decides whether a dismissal at lastDismissedAtMillis still hides the reminder for the
         * upcoming occurrence. It returns false when the card is already sent, when the time is
         * zero or negative, when there is no next date, when the event is today or past, or when
         * the dismissal day is on or after the event day.
         */
        fun isDismissedRecently(lastDismissedAtMillis: Long): Boolean {
            if (isCardSentInThisCycle()) return false
            if (lastDismissedAtMillis <= 0) return false

            val nextDate = nextEventDate ?: return false

            val nextDateCal = Calendar.getInstance().apply {
                clear()
                set(Calendar.YEAR, nextDate.get(Calendar.YEAR))
                set(Calendar.MONTH, nextDate.get(Calendar.MONTH))
                set(Calendar.DAY_OF_MONTH, nextDate.get(Calendar.DAY_OF_MONTH))
            }

            val today = Calendar.getInstance()
            val todayCal = Calendar.getInstance().apply {
                clear()
                set(Calendar.YEAR, today.get(Calendar.YEAR))
                set(Calendar.MONTH, today.get(Calendar.MONTH))
                set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH))
            }

            // Reduces the dismissal instant to its calendar date in the default time zone, so all
            // three values line up at midnight.
            val dismissedCal = Calendar.getInstance().apply {
                timeInMillis = lastDismissedAtMillis
            }

            val dismissedDateCal = Calendar.getInstance().apply {
                clear()
                set(Calendar.YEAR, dismissedCal.get(Calendar.YEAR))
                set(Calendar.MONTH, dismissedCal.get(Calendar.MONTH))
                set(Calendar.DAY_OF_MONTH, dismissedCal.get(Calendar.DAY_OF_MONTH))
            }

            // Measures both differences from midnight to midnight: days left until the event, and
            // days from the dismissal day to the event day.
            val diffUntilEvent = nextDateCal.timeInMillis - todayCal.timeInMillis
            val diffFromDismissedToEvent = nextDateCal.timeInMillis - dismissedDateCal.timeInMillis
            if (diffUntilEvent <= 0 || diffFromDismissedToEvent <= 0) return false

            val daysUntilEvent = TimeUnit.MILLISECONDS.toDays(diffUntilEvent)
            val daysFromDismissedToEvent = TimeUnit.MILLISECONDS.toDays(diffFromDismissedToEvent)

            // Weekly and Monthly treat any dismissal before the event day as still active. Yearly
            // splits at seven days: within the final week, a dismissal counts only if it was also
            // made within that week; further out, it counts only if made more than seven days
            // before. Example: event in 3 days, dismissed 20 days before it, gives false, so the
            // reminder shows again.
            return when (recurrence) {
                EventRecurrence.Weekly, EventRecurrence.Monthly -> true
                EventRecurrence.Yearly -> (daysUntilEvent <= 7 && daysFromDismissedToEvent <= 7) ||
                    (daysUntilEvent >= 7 && daysFromDismissedToEvent > 7)
            }
        }

        /**
         * Changes this instance in place and returns the same object for chaining; no copy is
         * made.
         */
        fun setStatusToSet(): Event {
            status = EventStatus.Set
            return this
        }

        // converts this event to a RecipientEvents
        fun toRecipientAddress() = RecipientEvents(
            eventId = eventId,
            type = this.type.toString(),
            name = this.eventText,
            cycle = recurrence.toString(),
            startDate = tripleToEpoch(selectedDate),
            nextReminderDate = nextEventDate?.let { it.timeInMillis / 1000 },
            status = if (isDone) "completed" else "incomplete"
        )

        companion object {

            // Reads epoch seconds into a (day, zero-based month, year) triple in the device time
            // zone. A year of 1604, equal to VALUE_DEFAULT_YEAR, is read back as no year,
            // mirroring tripleToEpoch.
            private fun epochToTriple(dateInSeconds: Long?): Triple<Int, Int, Int?>? {
                return if (dateInSeconds != null) {
                    val date = dateInSeconds.toLong()
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = date * 1000

                    val day = calendar[Calendar.DAY_OF_MONTH]
                    val month = calendar[Calendar.MONTH]
                    val year = calendar[Calendar.YEAR]
                    if (year == 1604) {
                        Triple(day, month, null)
                    } else {
                        Triple(day, month, year)
                    }
                } else {
                    null
                }
            }

            // Reverses epochToTriple: a missing year is written as 1604 so the day and month
            // survive the round trip. The calendar starts from now, so the current time of day is
            // kept, and the millis are cut to whole seconds.
            private fun tripleToEpoch(selectedDate: Triple<Int, Int, Int?>?): Long? {
                return if (selectedDate != null) {
                    val day = selectedDate.first
                    val month = selectedDate.second
                    val year = selectedDate.third ?: 1604

                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.DAY_OF_MONTH, day)
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.YEAR, year)
                    val timeMilliseconds = calendar.timeInMillis

                    timeMilliseconds / 1000
                } else {
                    null
                }
            }

            // Builds an Event from a network record. Status is always Set whatever the record
            // holds, and the title falls back to "". eventText takes customNote when it is
            // non-empty, else the name. A null nextReminderDate becomes a calendar at epoch zero
            // rather than null, so the timing checks treat it as past. isDone is true only for
            // "completed", ignoring case.
            fun fromRecipientEventNetworkEntity(recipientEvent: RecipientEvents) = Event(
                eventId = recipientEvent.eventId ?: UUID.randomUUID().toString(), // generate a new random UUID when the id is missing
                type = EventType.fromString(recipientEvent.type),
                title = recipientEvent.name ?: "",
                recurrence = EventRecurrence.fromString(recipientEvent.cycle),
                status = EventStatus.Set,
                selectedDate = epochToTriple(recipientEvent.startDate),
                nextEventDate = Calendar.getInstance().apply { timeInMillis = (recipientEvent.nextReminderDate ?: 0L) * 1000 },
                eventText = if (TextUtils.isEmpty(recipientEvent.customNote)) recipientEvent.name else recipientEvent.customNote,
                tagIds = recipientEvent.payload?.tagIDs,
                isDone = recipientEvent.status.equals("completed", ignoreCase = true),
            )

            // used to convert from database events to this Event Type
            fun fromRecipientEventDatabaseEntity(recipientEvent: AddressEntity.RecipientEvents) = Event(
                eventId = recipientEvent.eventId ?: UUID.randomUUID().toString(), // generate a new random UUID when the id is missing
                type = EventType.fromString(recipientEvent.type),
                title = recipientEvent.name ?: "",
                recurrence = EventRecurrence.fromString(recipientEvent.cycle),
                status = EventStatus.Set,
                selectedDate = epochToTriple(recipientEvent.startDate),
                nextEventDate = Calendar.getInstance().apply { timeInMillis = (recipientEvent.nextReminderDate ?: 0L) * 1000 },
                eventText = if (TextUtils.isEmpty(recipientEvent.customNote)) recipientEvent.name else recipientEvent.customNote,
                tagIds = recipientEvent.payload?.tagIDs,
                isDone = recipientEvent.status.equals("completed", ignoreCase = true),
            )
        }
    }

    /**
     * Parcelable recipient data for the reminder screens. Only addressUuid and firstName are
     * required, and the three flags default to false. The relationship handle, address lines and
     * image can be changed after construction.
     */
    @Parcelize
    data class AddressUi(
        val addressUuid: String,
        val serverUuid: String? = null,
        val firstName: String,
        val isAddReminderFlow: Boolean = false,
        val isDiscoveryMode: Boolean = false,
        val isHomeAddress: Boolean = false,
        var relationshipHandle: String? = null,
        var addressLine1: String? = null,
        var addressLine2: String? = null,
        var imageUrl: String? = null,
    ) : Parcelable

    /**
     * These status strings match the literals that toRecipientAddress writes and the converters
     * compare against.
     */
    companion object {
        const val VALUE_STATUS_NOT_DONE = "incomplete"
        const val VALUE_STATUS_DONE = "completed"

        const val KEY_EVENT_REMINDERS_EVENT = "KEY_EVENT_REMINDERS_EVENT"
        const val KEY_EVENT_REMINDERS_ADDRESS = "KEY_EVENT_REMINDERS_ADDRESS"
        const val KEY_EVENT_REMINDERS_LIST = "KEY_EVENT_REMINDERS_LIST"
        const val KEY_EVENT_REMINDERS_DIALOG_REQUEST = "KEY_EVENT_REMINDERS_DIALOG_REQUEST"
        const val KEY_EVENT_REMINDERS_LIST_REQUEST = "KEY_EVENT_REMINDERS_LIST_REQUEST"
        const val KEY_START_DESTINATION = "KEY_START_DESTINATION"
        const val KEY_EVENT_REMINDERS_IS_DELETING = "KEY_EVENT_REMINDERS_IS_DELETING"

        /**
         * Holds the sentinel year that tripleToEpoch writes for a date without a year and that
         * epochToTriple turns back into null.
         */
        const val VALUE_DEFAULT_YEAR = 1604

        /**
         * Unlike the getters below, this val is evaluated once, when the companion initializes.
         * Every reader therefore shares the same three Event instances, each with one fixed
         * eventId. Christmas is not in the list.
         */
        val defaultEvents = listOf(
            defaultBirthdayEvent,
            defaultAnniversaryEvent,
            defaultCustomEvent
        )

        /**
         * Each read builds a new Unset yearly event with a fresh eventId and no date.
         */
        val defaultBirthdayEvent get() = Event(
            type = EventType.Birthday,
            title = getStringResource(R.string.birthday),
            recurrence = EventRecurrence.Yearly,
            status = EventStatus.Unset
        )

        val defaultAnniversaryEvent get() = Event(
            type = EventType.Anniversary,
            title = getStringResource(R.string.special_anniversary),
            recurrence = EventRecurrence.Yearly,
            status = EventStatus.Unset
        )

        val defaultCustomEvent get() = Event(
            type = EventType.CustomEvent,
            title = getStringResource(R.string.custom_event),
            recurrence = EventRecurrence.Yearly,
            status = EventStatus.Unset
        )

        /**
         * Always 25 December of the current year. The title is also copied into eventText, so
         * eventTitleText returns it even though no custom note was entered.
         */
        val defaultChristmasEvent: Event get() {
            val today = Calendar.getInstance()
            val day = 25
            val month = Calendar.DECEMBER
            val year = today.get(Calendar.YEAR)
            return Event(
                type = EventType.Christmas,
                title = getStringResource(R.string.christmas),
                recurrence = EventRecurrence.Yearly,
                status = EventStatus.Unset,
                selectedDate = Triple(day, month, year),
                eventText = getStringResource(R.string.christmas)
            )
        }

        // used to sort events compared with other events to place certain events on the top on the view in the correct order
        val eventComparator =
            Comparator<Event> { event1, event2 ->
                when {
                    // Orders birthdays first, then anniversaries ahead of custom events; unset
                    // custom events go last, and set custom events are ordered by next date. Pairs
                    // matched by no branch compare as equal. Example: a set custom event on 1 May
                    // against one on 3 April gives a positive result, so April comes first.
                    event1.isBirthday() && event2.isBirthday() -> 0
                    event1.isCustomEvent() && event1.isSet().not() && event2.isCustomEvent() && event2.isSet().not() -> 0
                    event1.isBirthday() -> -1 // Birthday first
                    event2.isBirthday() -> 1
                    event1.isAnniversary() && event2.isCustomEvent() -> -1 // anniversary second
                    // Any unset custom event reaching this branch sinks below the other event,
                    // since birthday pairs were already decided above.
                    event1.isCustomEvent() && event2.isAnniversary() || event1.isCustomEvent() && event1.isSet().not() -> 1
                    event2.isCustomEvent() && event2.isSet().not() -> -1
                    event1.isCustomEvent() && event1.isSet() && event2.isCustomEvent() && event2.isSet() -> {
                        val date1 = event1.nextEventDate
                        val date2 = event2.nextEventDate
                        // A missing next date on either side leaves the pair unordered rather than
                        // pushing it first or last.
                        if (date1 != null && date2 != null) {
                            date1.compareTo(date2)
                        } else {
                            0
                        }
                    }

                    else -> 0
                }
            }

        /**
         * Puts Set events ahead of Unset and Completed ones, then orders within each group by
         * nextEventDate, earliest first. A null date on either side compares as equal.
         */
        val generalEventComparator =
            Comparator<Event> { event1, event2 ->
                when {
                    event1.isSet() && !event2.isSet() -> -1 // set events place them on top of the item in the list
                    !event1.isSet() && event2.isSet() -> 1
                    else -> {
                        val date1 = event1.nextEventDate
                        val date2 = event2.nextEventDate
                        if (date1 != null && date2 != null) {
                            date1.compareTo(date2)
                        } else {
                            0
                        }
                    }
                }
            }
    }
}
