/*
 * Decides whether to show the rating modal periodically, reading and writing the same
 * AccountRepository timestamp as the order-complete check, so a showing recorded by either affects
 * both. The timestamp is read when getAction() is called and zipped with the completed-order count
 * loaded on the I/O scheduler, and the result arrives on the main thread.
 */
package com.jalmevel.android.use_cases.rating

import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject

class ShowRatingPeriodicUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    private val orderRepository: OrderRepository
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {

    /**
     * Decides whether to show the rating pop-up.
     * Shown once at least one order is completed, and again every 90 days after it was last shown.
     */
    override fun getAction(): Single<Boolean> {
        val ratingModalShownTimestamp = accountRepository.getRatingModalShownTimestamp()

        return Single.zip(
            Single.just(ratingModalShownTimestamp),
            orderRepository.completedOrdersCount.subscribeOn(BaseRxSchedulers.schedulerIoV2)
        ) { timestampShown: Long, completedOrderCount: Int ->
            getAction(timestampShown, completedOrderCount)
        }.map { show ->
            if (show == true) {
                // Restarts the 90-day window, so later calls return false until it has passed.
                val currentTimestamp = Calendar.getInstance().timeInMillis
                accountRepository.setRatingModalShownTimestamp(currentTimestamp)
            }
            show
        }.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
    }

    companion object {
        /**
         * The 1000L makes the product a Long, 7,776,000,000 ms, which is beyond Int range; e.g.
         * last shown 91 days ago with 1 completed order gives true, but 0 orders gives false.
         */
        private fun getAction(timestampShown: Long, completedOrderCount: Int): Boolean {
            // 90 days in millis.
            return (timestampShown == 0L || Calendar.getInstance().timeInMillis - timestampShown >= 90 * 24 * 60 * 60 * 1000L)
                    && completedOrderCount >= 1
        }
    }
}
