/*
 * Turns any Throwable into an empty Int Flowable, so a failure ends the stream with no items; the
 * throwable is ignored.
 */
package com.jalmevel.android.repositories.legacy

import io.reactivex.Flowable
import kotlin.jvm.functions.Function1
import org.reactivestreams.Publisher

internal object TemplatesRepositoryDownloadTemplateImages7 : Function1<Throwable, Publisher<Int>> {
    override fun invoke(throwable: Throwable): Publisher<Int> {
        return Flowable.empty<Int>()
    }
}
