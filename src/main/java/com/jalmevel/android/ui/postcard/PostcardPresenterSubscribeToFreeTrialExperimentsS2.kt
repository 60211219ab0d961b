package com.jalmevel.android.ui.postcard

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The incoming Boolean is ignored; each call starts a fresh lookup.
 */
internal class PostcardPresenterSubscribeToFreeTrialExperimentsS2 (val `presenter`: PostcardPresenter):Function<Boolean, SingleSource<out Boolean>> {
    override fun apply(o: Boolean): SingleSource<out Boolean> {
        // combineLatest emits only after both sources have emitted. take(1) keeps the first pair,
        // and singleOrError errors if either source completes empty. doOnSuccess updates the
        // paywall before downstream sees the value.
        return Flowable.combineLatest(
                presenter.experimentsRepository?.getFreeTrialBeforePCAddressExperiment()?.toFlowable()!!,
                presenter.subscriptionRepository?.activeSubscription?.toFlowable()!!,
                PostcardPresenterSubscribeToFreeTrialExperimentsS2SpecialInlinedCombineLatest1()
                //gives me a boolean value which states if the Free trial Experiment is enabled and the user has no active Subscription
        )
                ?.take(1)
                ?.singleOrError()
                ?.doOnSuccess(PostcardPresenterSubscribeToFreeTrialExperimentsS22(this))!!
    }
}
