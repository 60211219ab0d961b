/*
 * Consumer that receives the isPremium flag and does nothing with it.
 */
package com.jalmevel.android.ui.postcard

import io.reactivex.functions.Consumer

internal object RenderFrontImagesConsumer : Consumer<Boolean> {
    override fun accept(isPremium: Boolean) {
        // no op
    }
}
