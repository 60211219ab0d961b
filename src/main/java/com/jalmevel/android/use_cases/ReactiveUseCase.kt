/*
 * Declares contracts for use cases that return RxJava Single, Completable or Flowable streams or a
 * kotlinx Flow, with and without params, so callers subscribe or collect instead of receiving a
 * value.
 */
package com.jalmevel.android.use_cases

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface ReactiveUseCase {
    interface SingleUseCase<in Params, out Result> {
        fun getAction(params: Params): Single<@UnsafeVariance Result>
    }

    interface CompletableUseCase<in Params> {
        fun getAction(params: Params): Completable
    }

    interface CompletableNoParamsUseCase {
        fun getAction(): Completable
    }

    interface SingleNoParamUseCase<out Result> {
        fun getAction(): Single<@UnsafeVariance Result>
    }

    interface FlowableUseCase<in Params, out Result> {
        fun getAction(params: Params): Flowable<@UnsafeVariance Result>
    }

    interface FlowableNoParamUseCase<out Result> {
        fun getAction(): Flowable<@UnsafeVariance Result>
    }

    interface FlowUseCase<in Params, out Result> {
        fun getAction(params: Params): Flow<Result>
    }

    interface FlowNoParamUseCase<out Result> {
        fun getAction(): Flow<Result>
    }
}
