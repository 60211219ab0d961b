/*
 * Maps the update's changed-row count to success, true only above zero.
 */
package com.jalmevel.android.repositories

object UpdateCardPostageDateIsPositive : (Int) -> Boolean {
    override fun invoke(entitiesUpdated: Int): Boolean = entitiesUpdated > 0
}
