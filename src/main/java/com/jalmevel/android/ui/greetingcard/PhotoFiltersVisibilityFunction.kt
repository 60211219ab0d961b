/*
 * Turns a photo-filter visibility flag into a Single that emits the same flag, doing repository
 * work only when it is false.
 */
package com.jalmevel.android.ui.greetingcard

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class PhotoFiltersVisibilityFunction(val presenter: GreetingCardPresenter) : Function<Boolean, SingleSource<out Boolean>> {
    override fun apply(visible: Boolean): SingleSource<out Boolean> {
        // For false, every image selection is cleared first, then the order-changed notice runs
        // through flatMap, and the result is mapped back to false; an error from either step ends
        // the Single with that error.
        if (!visible) {
            return presenter.imageRepository.setAllImagesSelectedFalse()
                    .flatMap(NotifyOrderChangedFunction(this))
                    .map(VisibilityResultFunction(visible))
        } else {
            // For true, it emits at once without touching either repository.
            return Single.just(visible)
        }
    }
}
