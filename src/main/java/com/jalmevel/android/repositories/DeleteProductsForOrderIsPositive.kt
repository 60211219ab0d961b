/*
 * Maps a delete's affected-row count to success, true only above zero.
 */
package com.jalmevel.android.repositories

object DeleteProductsForOrderIsPositive : (Int) -> Boolean {
    override fun invoke(entitiesAffected: Int): Boolean = entitiesAffected > 0
}
