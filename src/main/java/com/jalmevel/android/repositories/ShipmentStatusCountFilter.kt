/*
 * Predicate that accepts only positive counts and rejects zero and negatives.
 */
package com.jalmevel.android.repositories

internal object ShipmentStatusCountFilter : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean = it > 0
}
