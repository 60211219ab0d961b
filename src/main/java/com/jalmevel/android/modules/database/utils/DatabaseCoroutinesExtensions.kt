/*
 * Runs the Callable and wraps its value; a null value or any thrown Exception, which is logged,
 * yields the shared empty result.
 */
package com.jalmevel.android.modules.database.utils

import timber.log.Timber
import java.util.concurrent.Callable

fun <T> Callable<T>.createOptionalResult(): OptionalResult<T> {
    return try {
        OptionalResult.of(call())
    } catch (e: Exception) {
        Timber.e("Error of operation with db")
        OptionalResult.empty()
    }
}
