/*
 * Base for use cases that map one input either to a Flowable stream or to a single Single result.
 */
package com.jalmevel.android.use_cases

import io.reactivex.Flowable
import io.reactivex.Single

abstract class UseCaseRxV2<I, O : Any> {

    abstract fun getAction(input: I): Flowable<O>
    abstract fun getActionSingle(input: I): Single<O>
}
