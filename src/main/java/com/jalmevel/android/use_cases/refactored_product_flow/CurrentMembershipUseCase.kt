/*
 * Exposes the subscription repository's membership flag as a Flowable of Booleans, subscribing to
 * it on RxJava's I/O scheduler.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CurrentMembershipUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : ReactiveUseCase.FlowableNoParamUseCase<Boolean> {

    override fun getAction(): Flowable<Boolean> {
        return subscriptionRepository.isMember.subscribeOn(Schedulers.io())
    }
}
