/*
 * Predicate that is true only when the list holds at least one element.
 */
package com.jalmevel.android.repositories

@JvmSuppressWildcards
internal object SaveEntitiesNotEmpty : (List<Long>) -> Boolean {
    override fun invoke(it: List<Long>): Boolean = it.isNotEmpty()
}
