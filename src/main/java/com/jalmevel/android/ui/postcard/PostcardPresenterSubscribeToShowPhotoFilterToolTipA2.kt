/*
 * Accepts Unit values, including null, and does nothing with them.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Consumer

internal object PostcardPresenterSubscribeToShowPhotoFilterToolTipA2 : Consumer<Unit> {
    override fun accept(t: Unit?) {

    }
}
