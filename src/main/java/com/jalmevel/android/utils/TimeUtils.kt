/*
 * Fixed durations in milliseconds, plus a check that two timestamps fall on the same calendar day.
 */
package com.jalmevel.android.utils

import java.text.SimpleDateFormat

const val twoDaysInMillis = 1000 * 60 * 60 * 48L
const val threeDaysInMillis = 1000 * 60 * 60 * 72L
const val sevenDaysInMillis = 1000 * 60 * 60 * 168L
const val fortyNineHoursInMillis = 1000 * 60 * 60 * 49L
/**
 * Each month counts as 30 days, giving 7,776,000,000 ms; that exceeds Int, so 1000L makes the
 * product Long.
 */
const val threeMonthsInMillis = 1000L * 60 * 60 * 24 * 30 * 3

fun Long.isSameDayAs(secondDate: Long): Boolean {
    // A 10-digit value is read as seconds, so 1700000000 becomes 1700000000000; the two days are
    // compared as yyyyMMdd strings in the default time zone.
    val thisDate = if (this.toString().length == 10) this * 1000 else this
    val secondDate = if (secondDate.toString().length == 10) secondDate * 1000 else secondDate
    val dateFormatter = SimpleDateFormat("yyyyMMdd")
    val dateString1 = dateFormatter.format(thisDate)
    val dateString2 = dateFormatter.format(secondDate)
    return dateString1 == dateString2
}
