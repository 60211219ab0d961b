/*
 * Passes a Data2 only when isLoading is false, so loading states are filtered out.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Predicate

internal object NotLoadingFilter : Predicate<Data2<*>> {
    override fun test(data: Data2<*>): Boolean { return !data.isLoading }
}
