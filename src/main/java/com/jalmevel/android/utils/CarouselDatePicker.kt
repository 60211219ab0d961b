/*
 * Shows a dialog with three NumberPicker wheels for day, month and year, and passes the chosen
 * values to a callback when the confirm button is pressed. The dialog inflates its layout and
 * hands the three pickers to a nested helper. The helper fills the year wheel first, then limits
 * the month wheel by the chosen year, then limits the day wheel by the month and year. It rebuilds
 * months and days whenever the year changes, and only days when the month changes. Months are
 * reported as zero-based indices, days start at 1, and a null year means the blank entry was
 * chosen.
 */
package com.jalmevel.android.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.CarouselDatePickerBinding
import java.util.Calendar

class CarouselDatePicker(
        context: Context,
        val title: String = "Pick a Date",
        val lastSelectedDate: Int?,
        val lastSelectedMonth: Int?,
        val lastSelectedYear: Int?,
        val shouldShowYear: Boolean = true,
        val allowFutureDates: Boolean = false,
        var listener: ((date: Int, month: Int, year: Int?) -> Unit)? = null
) : AlertDialog(context, R.style.CarouselDatePickerDialog) {

    val binding: CarouselDatePickerBinding =
            CarouselDatePickerBinding.inflate(LayoutInflater.from(context))

    companion object {
        val MONTHS = arrayOf("January",
                "February",
                "March",
                "April",
                "May",
                "June",
                "July",
                "August",
                "September",
                "October",
                "November",
                "December")

        val MONTHS_SHORT = arrayOf("Jan",
                "Feb",
                "Mar",
                "Apr",
                "May",
                "Jun",
                "Jul",
                "Aug",
                "Sep",
                "Oct",
                "Nov",
                "Dec")

        // Shown in the year wheel in place of a year; getSelectedYearIntOrNull turns it into null.
        const val BLANK_YEAR_PLACEHOLDER = "-"
        const val YEAR_MIN = 1900
        // Used only when future dates are allowed; otherwise the current year ends the list.
        const val YEAR_MAX = 2100
    }

    init {
        with(binding) {
            // Building the helper sets up all three wheels and their change listeners before the
            // view is attached.
            val views =
                    CarouselDatePickerHelper(date, month, year, lastSelectedDate, lastSelectedMonth, lastSelectedYear, allowFutureDates, shouldShowYear)

            buttonCta.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    listener?.invoke(date.value, month.value, views.getSelectedYearIntOrNull(year))
                    dismiss()
                }
            }

            setView(root)
        }
    }

    class CarouselDatePickerHelper(
            val date: NumberPicker,
            val month: NumberPicker,
            val year: NumberPicker,
            val lastSelectedDate: Int? = null,
            val lastSelectedMonth: Int? = null,
            val lastSelectedYear: Int? = null,
            val allowFutureDates: Boolean = false,
            val shouldShowYear: Boolean
    ) {

        /**
         * Stays false until the user moves the month wheel; while false, setMonths resets the
         * month to lastSelectedMonth or the current month.
         */
        private var defaultMonthChanged = false

        private fun generateYearList(currentYear: Int): Array<String> {
            // With current year Y and no future dates, the list is 1900..Y followed by the blank;
            // with future dates, the blank sits between Y and Y+1.
            val years = YEAR_MIN..(if (allowFutureDates) YEAR_MAX else currentYear)

            return years.toList().map { it.toString() }.run {

                // a blank entry right after the current year lets the user pick no year
                indexOf(currentYear.toString()).let {
                    // If the current year falls outside the range, indexOf gives -1 and the blank
                    // is inserted first.
                    toMutableList().also { list ->
                        list.add(index = it + 1, element = BLANK_YEAR_PLACEHOLDER)
                    }.toTypedArray()
                }
            }
        }

        private fun setMonths(month: NumberPicker, year: NumberPicker) {

            val selectedYear = getSelectedYearIntOrNull(year)

            with(Calendar.getInstance()) {
                val currentYear = get(Calendar.YEAR)
                val currentMonth = get(Calendar.MONTH)

                // A blank year gives null here, so it never limits the months.
                val limitTodayYearMonth = !allowFutureDates && selectedYear != null && selectedYear == currentYear

                var selectedMonthIdx = month.value

                month.run {
                    // Clearing the labels first keeps the old array from being paired with the new
                    // range while maxValue changes.
                    displayedValues = null
                    minValue = 0
                    // For example, a current month index of 4 gives the range 0..4.
                    maxValue = if (!limitTodayYearMonth) MONTHS_SHORT.size - 1 else currentMonth
                    wrapSelectorWheel = false

                    // && binds tighter than ||, so this reads (at or past current month and
                    // limited) or not yet changed by the user.
                    selectedMonthIdx = if (selectedMonthIdx >= currentMonth && limitTodayYearMonth || !defaultMonthChanged) {
                        lastSelectedMonth ?: currentMonth
                    } else {
                        selectedMonthIdx
                    }

                    value = selectedMonthIdx

                    displayedValues = if (!limitTodayYearMonth) {
                        MONTHS_SHORT
                    } else {
                        // The labels are cut to the same length as the range 0..currentMonth, so
                        // each index keeps its label.
                        MONTHS_SHORT.take(currentMonth + 1).toTypedArray()
                    }
                }
            }
        }

        private fun setDates(date: NumberPicker, month: NumberPicker, year: NumberPicker) {

            with(Calendar.getInstance()) {
                val today = get(Calendar.DAY_OF_MONTH)
                val currentMonth = get(Calendar.MONTH)
                val currentYear = get(Calendar.YEAR)

                val selectedMonthIdx = month.value

                val selectedYear = getSelectedYearIntOrNull(year)

                val currentDateIdx = date.value

                date.run {
                    wrapSelectorWheel = false
                    minValue = 1

                    // Days stop at today only for the current month of the current year when
                    // future dates are not allowed.
                    if (!allowFutureDates && selectedMonthIdx == currentMonth && selectedYear != null && selectedYear == currentYear) {
                        maxValue = today
                    } else {
                        // Converts the zero-based month index to the 1-based month number.
                        maxValue = when (selectedMonthIdx + 1) {
                            1, 3, 5, 7, 8, 10, 12 -> 31
                            4, 6, 9, 11 -> 30
                            else -> {
                                // without a selected year February keeps its 29th
                                if (selectedYear != null && (selectedYear % 4 != 0 || (selectedYear % 100 == 0 && selectedYear % 400 != 0))) {
                                    28
                                } else {
                                    29
                                }
                            }
                        }
                    }

                    value = when {
                        // On the first call the picker still holds its initial 0, so the last
                        // selected day or today is used.
                        currentDateIdx == 0 -> {
                            lastSelectedDate ?: today
                        }
                        // A day beyond the new maximum, such as 31 after switching to a 30-day
                        // month, falls back to the last day.
                        currentDateIdx <= maxValue -> {
                            currentDateIdx
                        }
                        else -> maxValue
                    }
                }
            }
        }

        private fun setYears(year: NumberPicker) {
            with(year) {
                displayedValues = generateYearList(Calendar.getInstance().get(Calendar.YEAR))
                minValue = 0
                maxValue = displayedValues.size - 1
                wrapSelectorWheel = false
                // A null lastSelectedYear selects the blank entry.
                value = displayedValues.indexOf(lastSelectedYear?.toString() ?: BLANK_YEAR_PLACEHOLDER)
            }
        }

        /**
         * Reads the label at the current index, so it needs setYears to have filled
         * displayedValues.
         */
        fun getSelectedYearIntOrNull(year: NumberPicker) =
                if (year.displayedValues[year.value] != BLANK_YEAR_PLACEHOLDER) {
                    year.displayedValues[year.value].toInt()
                } else {
                    null
                }

        init {
            // Years come first because setMonths and setDates read the year label, and months come
            // before days because days depend on the month.
            setYears(year)
            setMonths(month, year)
            setDates(date, month, year)

            month.setOnValueChangedListener { _, _, _ ->
                defaultMonthChanged = true
                setDates(date, month, year)
            }

            // A year change can shrink the month range, so months are rebuilt before days.
            year.setOnValueChangedListener { _, _, _ ->
                setMonths(month, year)
                setDates(date, month, year)
            }

            year.visible(shouldShowYear)
        }
    }
}
