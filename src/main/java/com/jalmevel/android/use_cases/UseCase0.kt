/*
 * Contract for a use case that takes no input and exposes a Flowable of results.
 */
package com.jalmevel.android.use_cases

import io.reactivex.Flowable

interface UseCase0<O : Any> {
    val action: Flowable<O>
}
