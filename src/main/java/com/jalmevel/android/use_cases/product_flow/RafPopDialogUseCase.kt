/*
 * Decides whether the pop dialog should show after an order. It reads the last subscription and
 * the completed-order count on the IO scheduler. It returns false for a trial member's first
 * completed order, and otherwise advances a stored counter and shows the dialog on every third
 * order.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import javax.inject.Inject

class RafPopDialogUseCase @Inject constructor(
        private val orderRepository: OrderRepository,
        private val subscriptionRepository: SubscriptionRepository
) : ReactiveUseCase.SingleUseCase<Any, Boolean> {

    override fun getAction(input: Any): Single<Boolean> {
        return subscriptionRepository.lastSubscription
                .flatMap { membership ->
                    orderRepository.completedOrdersCount
                            .map { numOfOrders -> membership to numOfOrders }
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .map { (membership, numOfOrders) ->
                    membership.orNull()?.activePlan?.payload?.isTrial == true
                            && numOfOrders == 1
        }
                .map { isOrderOneForTriallerUser ->
                    when {
                        // This branch returns before the counter is incremented, so a trial
                        // member's first order does not advance the every-third-order cycle.
                        isOrderOneForTriallerUser -> {
                            // Trial user dont get the pop up for their first order
                            false
                        }
                        else -> {
                            orderRepository.incrementNumOfOrdersSentSinceRafPopRollout()
                            // Subtracting one gives the count from before this increment: stored
                            // values 1, 4 and 7 give 0, 3 and 6, which return true, while 2 gives
                            // 1, which returns false.
                            val numOfOrders = orderRepository.numOfOrdersSentSinceRafPopRollout - 1
                            (numOfOrders % 3) == 0
                        }
                    }
                }
    }
}
