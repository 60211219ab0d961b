/*
 * Used after the ordinary subscriptions are inserted by JalmevelSubscriptionsStep5: it ignores the
 * incoming list of ids and inserts the response's master subscriptions as user membership rows.
 * The rows are converted by ObjectTypeAdapters and the insert is subscribed on the IO scheduler.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class InsertMasterSubscriptionsFunction(private val step: JalmevelSubscriptionsStep5,
                                        private val result: Data<TNSubscriptionsResponse, DataError>) : 
        Function<List<Long>, SingleSource<out List<Long>>> {
    override fun apply(it: List<Long>): SingleSource<out List<Long>> {
        // A null masterSubscriptions list is replaced by an empty ArrayList, so no null reaches
        // the adapter.
        return step.repository.userMembershipDao
                .insertListAsSingle(ObjectTypeAdapters.fromObjectTo(result.result.masterSubscriptions ?: ArrayList()))
                // no need to map result as we already have it
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }
}
