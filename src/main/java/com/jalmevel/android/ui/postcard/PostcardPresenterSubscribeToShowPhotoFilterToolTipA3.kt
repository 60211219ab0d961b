/*
 * Accepts any Throwable and does nothing, so every error handed to it is silently dropped.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Consumer

internal object PostcardPresenterSubscribeToShowPhotoFilterToolTipA3 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
