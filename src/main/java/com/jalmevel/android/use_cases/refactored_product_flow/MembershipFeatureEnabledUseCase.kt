/*
 * Wraps the subscription repository's check of whether one subscription component is enabled as a
 * Flowable use case. The lookup is subscribed on the IO scheduler, and each emission is reduced to
 * its first value, the Boolean result.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MembershipFeatureEnabledUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : ReactiveUseCase.FlowableUseCase<MembershipFeatureEnabledUseCase.Params, Boolean> {

    override fun getAction(params: Params): Flowable<Boolean> =
        subscriptionRepository.isComponentEnabled(params.component)
            .subscribeOn(Schedulers.io())
            .map { it.first }

    data class Params(val component: SubscriptionComponent)

}
