/*
 * Predicate accepting only strictly positive ids, so zero and negatives fail.
 */
package com.jalmevel.android.repositories

internal object SavedIdPositive : (Long) -> Boolean {
    override fun invoke(id: Long): Boolean = id > 0L
}
