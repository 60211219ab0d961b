/*
 * Predicate on a Long that passes only values greater than zero.
 */
package com.jalmevel.android.repositories

@JvmSuppressWildcards
internal object SaveEntityPositive : (Long) -> Boolean {
    override fun invoke(it: Long): Boolean = it > 0
}
