/*
 * Error handler that returns an empty Flowable for any error, so a resumed stream ends with no
 * further values.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object ThumbnailErrorToEmpty : (Throwable) -> Publisher<out Int> {
    override fun invoke(error: Throwable): Publisher<out Int> = Flowable.empty<Int>()
}
