/*
 * The first insert after JalmevelSubscriptionsStep5 wipes the user memberships: it ignores the Int
 * from the delete and inserts the response's subscriptions, converted by ObjectTypeAdapters. The
 * insert is subscribed on the IO scheduler and emits the new row ids.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class InsertSubscriptionsFunction(private val step: JalmevelSubscriptionsStep5,
                                  private val result: Data<TNSubscriptionsResponse, DataError>) : 
        Function<Int, SingleSource<out List<Long>>> {
    override fun apply(it: Int): SingleSource<out List<Long>> {
        // A null subscriptions list becomes an empty ArrayList, so the conversion always gets a
        // list.
        return step.repository.userMembershipDao
                .insertListAsSingle(ObjectTypeAdapters.fromObjectTo(result.result.subscriptions ?: ArrayList()))
                // no need to map result as we already have it
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }
}
