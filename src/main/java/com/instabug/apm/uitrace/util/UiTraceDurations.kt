/*
 * Truncates microsecond fields to whole units, so for example 2,500,000 µs gives 2 seconds, and
 * 1,999 µs gives 1 ms.
 */
package com.instabug.apm.uitrace.util

import com.instabug.apm.cache.model.CacheModel
import java.util.concurrent.TimeUnit

internal val CacheModel.totalDurationSeconds: Long
    get() = TimeUnit.MICROSECONDS.toSeconds(durationMicros)

internal val CacheModel.totalHangDurationMillis: Long
    get() = TimeUnit.MICROSECONDS
        .toMillis(smallDropsDurationMicros + largeDropsDurationMicros)
