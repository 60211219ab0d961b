/*
 * Ignores its input and returns notifyOrderChanged for the presenter's order uuid, passing an
 * empty string when either the order or its uuid is null.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class PostcardPresenterSubscribeToPhotoFiltersLayoutVisibilityS11 (val outer: PostcardPresenterSubscribeToPhotoFiltersLayoutVisibilityS1):Function<Any, SingleSource<out Any>> {
    override fun apply(it: Any): SingleSource<out Any> {
        val orderId = outer.`presenter`.order?.uuid ?: ""
        return outer.`presenter`.orderRepository.notifyOrderChanged(orderId)
    }
}
