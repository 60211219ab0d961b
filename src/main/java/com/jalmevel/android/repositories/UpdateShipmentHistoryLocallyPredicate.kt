/*
 * Private Int predicate that rejects zero and negatives and accepts positive values.
 */
package com.jalmevel.android.repositories

private object UpdateShipmentHistoryLocallyPredicate : (Int) -> Boolean {
    override fun invoke(p1: Int) = p1 > 0
}
