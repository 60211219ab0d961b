/*
 * Predicate that passes counts above zero; zero and negatives fail.
 */
package com.jalmevel.android.repositories

private object PositiveCountCheck : Function1<Int, Boolean> {
    override fun invoke(it: Int): Boolean {
        return it > 0
    }
}
