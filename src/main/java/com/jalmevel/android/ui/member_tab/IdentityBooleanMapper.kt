/*
 * Passes each Boolean through unchanged, for use as an RxJava mapping function.
 */
package com.jalmevel.android.ui.member_tab

import io.reactivex.functions.Function

internal object IdentityBooleanMapper : Function<Boolean, Boolean> {
    override fun apply(it: Boolean) = it
}
