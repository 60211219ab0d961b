/*
 * Ignores its input and returns the Single from orderRepository.notifyOrderChanged for the
 * presenter's current greeting card order.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class NotifyOrderChangedFunction(private val outer: PhotoFiltersVisibilityFunction) : Function<Any, SingleSource<out Any>> {
    /**
     * A null gcOrder passes a null uuid through the safe call.
     */
    override fun apply(t: Any): SingleSource<out Any> = outer.presenter.orderRepository.notifyOrderChanged(outer.presenter.gcOrder?.uuid)
}
