/*
 * Stores a response's premium components on the IO scheduler, then passes the same response on
 * unchanged, so a chain can continue with the original Data.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource

internal class StoreJalmevelSubscriptions(private val repository: SubscriptionRepository) :
    Function1<Data<TNSubscriptionsResponse, DataError>, SingleSource<out Data<TNSubscriptionsResponse, DataError>>> {
    override fun invoke(result: Data<TNSubscriptionsResponse, DataError>): SingleSource<out Data<TNSubscriptionsResponse, DataError>> {
        return repository.membershipComponentsDao.insertListAsSingle(
            ObjectTypeAdapters.fromObjectTo(
                result.result.tnPremiumComponents ?: arrayListOf()
            )
        )
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .map { result }
    }
}
