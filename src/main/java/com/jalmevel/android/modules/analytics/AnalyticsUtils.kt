package com.jalmevel.android.modules.analytics

import java.util.concurrent.TimeUnit

object AnalyticsUtils {

    /**
     * @param startTimeMillis Time value where you want to start count of duration.
     *  @return Value of time duration in seconds  from [startTimeMillis] to now,
     *  result will be rounded in down (floor)
     */
    fun getTimeDurationInSecBetweenNow(startTimeMillis: Long): Long {
        val durationtimeMillis = System.currentTimeMillis() - startTimeMillis
        // The conversion drops partial seconds, so 1999 ms gives 1.
        return TimeUnit.SECONDS.convert(durationtimeMillis, TimeUnit.MILLISECONDS)
    }

}
