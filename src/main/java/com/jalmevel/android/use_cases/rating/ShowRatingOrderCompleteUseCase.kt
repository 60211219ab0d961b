/*
 * Decides whether to show the rating modal after an order completes: it zips the stored
 * modal-shown timestamp with the completed-order count, fetched on the I/O scheduler, records the
 * current time when the answer is true and delivers the result on the main thread.
 */
package com.jalmevel.android.use_cases.rating

import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject

class ShowRatingOrderCompleteUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    private val orderRepository: OrderRepository
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {

    override fun getAction(): Single<Boolean> {
        // Read when getAction() is called, not on subscription, so the Single carries the value
        // stored at build time.
        val modalShownTimestamp = accountRepository.getRatingModalShownTimestamp()
        return Single.zip(
            Single.just(modalShownTimestamp),
            orderRepository.completedOrdersCount.subscribeOn(BaseRxSchedulers.schedulerIoV2)
        ) { modalShownTimestamp: Long, orders: Int ->
            getAction(modalShownTimestamp, orders) // Show only if never shown before and at most one order is completed.
        }
            .map { modalActionToShow ->
                if (modalActionToShow == true) {
                    // Storing a nonzero time makes every later check false; e.g. timestamp 0 with
                    // 1 order gives true once, then false.
                    val currentTimestamp = Calendar.getInstance().timeInMillis
                    accountRepository.setRatingModalShownTimestamp(currentTimestamp)
                }
                modalActionToShow
            }
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
    }

    companion object {
        private fun getAction(timestampShown: Long, completedOrderCount: Int): Boolean {
            return timestampShown == 0L && completedOrderCount <= 1
        }
    }
}
