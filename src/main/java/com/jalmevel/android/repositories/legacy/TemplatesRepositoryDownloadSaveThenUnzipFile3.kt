/*
 * Ignores the Boolean it receives and emits, once, the params given at construction, so the chain
 * ends with those params whatever the Boolean was.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.save_file_params.SaveFileParams
import io.reactivex.Flowable
import kotlin.jvm.functions.Function1
import org.reactivestreams.Publisher

internal class TemplatesRepositoryDownloadSaveThenUnzipFile3(private val params: SaveFileParams<*>) :
    Function1<Boolean, Publisher<out Any?>> {
    override fun invoke(it: Boolean): Publisher<out Any?> {
        return Flowable.just(params)
    }
}
