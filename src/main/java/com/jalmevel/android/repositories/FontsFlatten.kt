/*
 * Turns a List of Font into a Flowable that emits each element in list order, then completes; an
 * empty list completes at once.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.templates.Font

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal object FontsFlatten : Function<List<Font>, Publisher<out Font>> {
    override fun apply(it: List<Font>): Publisher<out Font> {
        return Flowable.fromIterable(it)
    }
}
