/*
 * Chains a promotions fetch after a subscription Data result. The fetchPromotions stream is mapped
 * through AddPaymentMethodPresenterExternalSyntheticLambda33 with id 1, which calls keepResult
 * with the captured result, so the fetched promotions are discarded.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.SingleSource
import kotlin.jvm.internal.Lambda

internal class GetMembershipJoinObservableLambda1(
    internal val presenter: AddPaymentMethodPresenter
) : Lambda<SingleSource<out Data<UserSubscriptionsResponse, DataError>>>(1),
    Function1<Data<UserSubscriptionsResponse, DataError>, SingleSource<out Data<UserSubscriptionsResponse, DataError>>> {

    // Refreshes promotions, then re-emits the original result
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Data<UserSubscriptionsResponse, DataError>): SingleSource<out Data<UserSubscriptionsResponse, DataError>> {
        // map runs only on items, so an error from fetchPromotions passes downstream in place of
        // the result.
        return this.presenter.promotionsRepository.fetchPromotions()
            .map(AddPaymentMethodPresenterExternalSyntheticLambda33(result, 1)) as SingleSource<out Data<UserSubscriptionsResponse, DataError>>
    }

    companion object {
        fun keepResult(result: Data<*, *>, o: Any): Data<*, *> {
            return returnResult(result, o)
        }

        /**
         * it is unused, and the output is always the result captured in the Lambda33 instance.
         */
        private fun returnResult(result: Data<*, *>, it: Any): Data<*, *> {
            return result
        }
    }
}
