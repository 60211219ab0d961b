/*
 * Uses the Boolean itself as the test: true passes, false is dropped.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Predicate

internal object SaveSuccessFilter : Predicate<Boolean> {
    override fun test(success: Boolean): Boolean {
        return success
    }
}
