/*
 * After a change-payment call yields its Data, invoke loads the subscriptions once and then hands
 * back that same Data, so downstream sees it only once that load finishes. The mapping path is
 * AddPaymentMethodPresenterExternalSyntheticLambda4 id 1, then mapResult here, then
 * CompleteChangeLambda1Inner.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.SingleSource
import kotlin.jvm.internal.Lambda

internal class CompleteChangeLambda1(
    internal val presenter: AddPaymentMethodPresenter
) : Lambda<SingleSource<out Data<UserSubscriptionsResponse, DataError>>>(1),
    Function1<Data<UserSubscriptionsResponse, DataError>, SingleSource<out Data<UserSubscriptionsResponse, DataError>>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(changePaymentResponse: Data<UserSubscriptionsResponse, DataError>): SingleSource<out Data<UserSubscriptionsResponse, DataError>> {
        // take(1) followed by singleOrError yields a Single of the first item. An empty completion
        // fails it with NoSuchElementException, and a stream error becomes its error.
        val single = this.presenter.subscriptionRepository.getJalmevelSubscriptions().take(1L).singleOrError()
        val mapper = CompleteChangeLambda1Inner(changePaymentResponse)
        return single.map(AddPaymentMethodPresenterExternalSyntheticLambda4(mapper, 1)) as SingleSource<out Data<UserSubscriptionsResponse, DataError>>
    }

    companion object {
        fun mapResult(o: Any, function: Function1<*, *>): Data<*, *> {
            return invokeMapper(function, o)
        }

        @Suppress("UNCHECKED_CAST")
        private fun invokeMapper(function: Function1<*, *>, o: Any): Data<*, *> {
            // The cast to Function1<Any, Any> is erased and unchecked. Only the Data cast on the
            // result is checked at run time and throws ClassCastException for a non-Data value.
            return (function as Function1<Any, Any>).invoke(o) as Data<*, *>
        }
    }
}
