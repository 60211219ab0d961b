/*
 * Turns a visibility flag into a Single that emits that same flag, doing repository work first
 * only when the flag is false.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class PostcardPresenterSubscribeToPhotoFiltersLayoutVisibilityS1 (val `presenter`: PostcardPresenter):Function<Boolean, SingleSource<out Boolean>> {
    override fun apply(visible: Boolean): SingleSource<out Boolean> {
        // When the flag is false, all images are first deselected, then the order change is
        // notified through S11, and S12 restores false as the result.
        if (!visible) {
            return presenter.imageRepository?.setAllImagesSelectedFalse()
                ?.flatMap(PostcardPresenterSubscribeToPhotoFiltersLayoutVisibilityS11(this))
                ?.map(PostcardPresenterSubscribeToPhotoFiltersLayoutVisibilityS12(visible))!!
        }
        return Single.just(visible)
    }
}
