/*
 * Emits the stored params once and completes for any Boolean input, so true and false both lead to
 * the same single item.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.SaveFileParams

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class DownloadSaveJustParams<T : SaveFileParams<R>, R>(val params: T) : Function<Boolean, Publisher<out T>> {
    override fun apply(it: Boolean): Publisher<out T> {
        return Flowable.just(params)
    }
}
