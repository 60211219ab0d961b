/*
 * Map step that logs the end of the themes fetch.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.utils.TNLog
import io.reactivex.functions.Function

/**
 * Dummy log step
 */
object ThemesFetchFinishedLogger :
        Function<Any, Any> {

    override fun apply(any: Any): Any {
        TNLog.i("Finished with themes fetch")
        // Whatever value arrives is dropped, and true is emitted in its place.
        return true
    }
}
