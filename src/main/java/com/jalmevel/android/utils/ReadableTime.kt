package com.jalmevel.android.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A countdown of these milliseconds as hours:minutes:seconds, such as "05:07:09"; a time already
 * past shows as "00:00:00".
 */
fun Long.toReadableTime(): String {
    val millis = coerceAtLeast(0)
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
}
