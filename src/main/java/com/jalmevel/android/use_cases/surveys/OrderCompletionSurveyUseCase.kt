/*
 * Decides whether to offer the completed-order survey card by zipping the stored shown flag with
 * the completed-orders count, which is fetched on the IO scheduler. The answer is true only when
 * the card is not yet shown and the count exceeds one: unshown with 2 orders gives true, and with
 * 1 order gives false. A true answer also sets the shown flag, and the result is observed on the
 * main thread.
 */
package com.jalmevel.android.use_cases.surveys

import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class OrderCompletionSurveyUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {
    override fun getAction(): Single<Boolean> {


        // The flag is read eagerly when getAction runs, not on subscription.
        val completedSurveyCardSurveyShownCall =
            Single.just(accountRepository.isCardCompletedSurveyShown())

        val completedOrdersCountCall =
            orderRepository.getCompletedOrdersCount()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        return Single.zip(
            completedSurveyCardSurveyShownCall,
            completedOrdersCountCall,
            BiFunction<Boolean, Int, Boolean>
            {completedSurveyCardSurveyShown,completedOrdersCount ->
                return@BiFunction  !completedSurveyCardSurveyShown && completedOrdersCount > 1
            })
            .map {
                if(it){
                    accountRepository.setCardCompletedSurveyShown(true)
                }
                return@map it
            }
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)




    }
}
