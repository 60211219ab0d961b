/*
 * Ignores its input and returns the Boolean captured at construction, so the chain ends with that
 * flag.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Function

internal class PostcardPresenterSubscribeToPhotoFiltersLayoutVisibilityS12 (val visible: Boolean):Function<Any, Boolean> {
    override fun apply(it: Any): Boolean {
        return visible
    }
}
