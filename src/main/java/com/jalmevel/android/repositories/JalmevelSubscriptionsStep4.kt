/*
 * Replaces the stored plan sets with those of a subscriptions response and then passes the same
 * response on. The steps run in order: convert the plan set models to entities, delete all stored
 * plan sets on the IO scheduler, insert the entities through InsertPlanSetsFunction, and re-emit
 * the response through PlanSetsResponseFunction.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.modules.database.entities.MembershipPlanSetEntity
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource
import io.reactivex.functions.Function

@Suppress("unchecked_cast")
class JalmevelSubscriptionsStep4(val repository: SubscriptionRepository): 
        Function<Data<TNSubscriptionsResponse, DataError>, SingleSource<out Data<TNSubscriptionsResponse, DataError>>> {
    /**
     * The conversion runs at once when apply is called, before anything subscribes. A null
     * planSetModels list gives no entities, so the stored sets are only wiped.
     */
    override fun apply(serverResponse: Data<TNSubscriptionsResponse, DataError>):
            SingleSource<Data<TNSubscriptionsResponse, DataError>> {
        // convert plan sets for offline storage
        val entities = ObjectTypeAdapters.fromObjectTo<PlanSetModel, MembershipPlanSetEntity>(serverResponse.result.planSetModels ?: ArrayList())
        // wipe plan sets
        return repository.membershipPlanSetsDao.deleteAllPlanSets()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                // now insert
                .flatMap (InsertPlanSetsFunction(this, entities))
                // pass server result
                .map(PlanSetsResponseFunction(serverResponse))
    }
}
