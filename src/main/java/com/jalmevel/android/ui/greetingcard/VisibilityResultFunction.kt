/*
 * Discards the upstream value and returns the visible flag fixed at construction; from
 * PhotoFiltersVisibilityFunction that flag is always false.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.functions.Function

internal class VisibilityResultFunction(private val visible: Boolean) : Function<Any, Boolean> {
    override fun apply(t: Any): Boolean = visible
}
