/*
 * Replaces the stored user memberships with those of a subscriptions response and then emits the
 * response's plan groups and plan sets. First it sets isMasterAccount on both lists in place. It
 * then deletes all memberships on the IO scheduler, inserts the subscriptions and after them the
 * master subscriptions, and maps the ids to a Pair through PlanGroupsAndSetsFunction.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlanGroup
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource
import io.reactivex.functions.Function

@Suppress("unchecked_cast")
class JalmevelSubscriptionsStep5(val repository: SubscriptionRepository):
        Function<Data<TNSubscriptionsResponse, DataError>, SingleSource<out Pair<ArrayList<MembershipPlanGroup>,
        ArrayList<PlanSetModel>>>> {
    override fun apply(result: Data<TNSubscriptionsResponse, DataError>):
            SingleSource<Pair<ArrayList<MembershipPlanGroup>,
                    ArrayList<PlanSetModel>>> {
        // mark subscriptions for master account
        result.result.subscriptions?.forEach {
            // These flags are written into the response objects before the chain is built, so the
            // later conversions in the insert functions store them.
            it.isMasterAccount = true
        }
        result.result.masterSubscriptions?.forEach {
            // Entries of masterSubscriptions get false; a null list is skipped.
            it.isMasterAccount = false
        }
        // wipe subscriptions
        return repository.userMembershipDao.deleteUserMemberships()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                // insert subscriptions
                .flatMap (InsertSubscriptionsFunction(this, result))
                // insert master subscriptions
                .flatMap (InsertMasterSubscriptionsFunction(this, result))
                // pass server result
                .map(PlanGroupsAndSetsFunction(result))
    }
}
