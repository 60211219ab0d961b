/*
 * Maps the update's affected-row count to success, true only above zero.
 */
package com.jalmevel.android.repositories

object UpdateGreetingCardAfterSuccessOrderIsPositive : (Int) -> Boolean {
    override fun invoke(entitiesAffected: Int): Boolean = entitiesAffected > 0
}
