/*
 * Maps any list of Long ids, even an empty one, to true.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

internal object GroupIdsAcknowledger : Function<List<Long>, Boolean> {
    override fun apply(it: List<Long>): Boolean {
        return true
    }
}
