/*
 * Rx function that ignores its input and always returns the path given at construction.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Function

internal class MessagePathFunction(private val path: String) : Function<Any, String> {
    override fun apply(db: Any): String {
        return path
    }
}
