/*
 * Turns an end timestamp in seconds into a two-part countdown, after multiplying it by 1000 to
 * compare with the millisecond clock. How much time remains picks the display: minutes only, hours
 * and minutes, or days and hours.
 */
package com.jalmevel.android.utils

import java.util.concurrent.TimeUnit

class CountdownUtils {
    companion object {
        /**
         * What the second and third slots hold depends on the branch taken; a null or past end
         * time yields (false, 0, 0).
         */
        fun getCountdown(endTime: Long?): Triple<Boolean, Any, Any> {
            var isDays = false
            var days: Any = 0
            var hours: Any = 0

            if (endTime != null) {
                val diff = endTime * 1000 - System.currentTimeMillis()

                if (diff >= 0) {
                    val diffHours = TimeUnit.MILLISECONDS.toHours(diff)
                    val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                    val diffDays = TimeUnit.MILLISECONDS.toDays(diff)

                    when {
                        diffHours < 1 -> {
                            // show minutes only
                            days = 0L
                            hours = diffMinutes
                        }
                        diffHours < 24 -> {
                            // show hours and minutes
                            days = diffHours
                            // In this branch the days slot carries hours, so 5 h 30 m left gives
                            // (false, 5, 30).
                            hours = diffMinutes % 60
                        }
                        else -> {
                            // show days and hours
                            isDays = true
                            days = diffDays
                            // For 50 hours left, toDays gives 2 and 50 % 24 gives 2, so the result
                            // is (true, 2, 2).
                            hours = diffHours % 24
                        }
                    }
                }
            }

            return Triple(isDays, days, hours)
        }
    }
}
