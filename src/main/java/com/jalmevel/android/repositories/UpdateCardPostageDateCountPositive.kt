/*
 * Predicate that passes only counts above zero; zero or negative counts fail.
 */
package com.jalmevel.android.repositories

@JvmSuppressWildcards
internal object UpdateCardPostageDateCountPositive : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean = it > 0
}
