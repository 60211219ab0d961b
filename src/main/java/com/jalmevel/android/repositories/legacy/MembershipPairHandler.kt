/*
 * Saves the user's memberships from a subscriptions response and then passes along the plan list
 * that came with it, unchanged. First it gives the result to the repository's SDK setter and flags
 * each subscription entry. Then it runs one IO chain: delete the stored memberships, insert the
 * subscriptions, record unlimited-plan status, insert the master subscriptions and emit
 * pair.second. Each step starts only after the one before it succeeds, so a failure stops the
 * rest.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource
import timber.log.Timber

class MembershipPairHandler(private val repository: SubscriptionRepository) : (@ParameterName(name = "pair") Pair<Data<TNSubscriptionsResponse, DataError>, ArrayList<MembershipPlan>>) -> SingleSource<out List<MembershipPlan>> {
    override fun invoke(pair: Pair<Data<TNSubscriptionsResponse, DataError>, ArrayList<MembershipPlan>>): SingleSource<out List<MembershipPlan>> {
        val data = pair.first
        repository.setMembershipInfoToSDKs(data.result)

        // These flag updates run as soon as invoke is called, before the returned chain is
        // subscribed. Entries in subscriptions get true and entries in masterSubscriptions get
        // false, and a null list is skipped.
        data.result.subscriptions?.forEach {
            it.isMasterAccount = true
        }

        data.result.masterSubscriptions?.forEach {
            it.isMasterAccount = false
        }

        // The delete runs before both inserts, so neither insert starts until it has succeeded.
        return repository.userMembershipDao
                .deleteUserMemberships()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .flatMap {
                    ObjectTypeAdapters
                            .fromObjectTo<UserSubscription, UserMembershipEntity>(data.result.subscriptions ?: ArrayList())
                            .run { repository.userMembershipDao.insertListAsSingle(this).subscribeOn(BaseRxSchedulers.schedulerIoV2) }
                            .flatMap {
                                // Runs only after the subscriptions insert succeeds. Its Boolean
                                // is set as the IsUnlimitedMember feature-flag attribute and is
                                // also stored through setUnlimitedPlanMember.
                                repository.isSubscribedToUnlimitedPlan()
                                        .map {
                                            Timber.d("Debug - is current membership the unlimited: $it")
                                            val map = mapOf("IsUnlimitedMember" to it)
                                            FeatureFlagWrapperFactory.getWrapper()
                                                    .setAttributes(map, true)
                                            repository.setUnlimitedPlanMember(it)
                                        }
                            }
                }
                .flatMap {
                    ObjectTypeAdapters
                            .fromObjectTo<UserSubscription, UserMembershipEntity>(data.result.masterSubscriptions ?: ArrayList())
                            .run { repository.userMembershipDao.insertListAsSingle(this).subscribeOn(BaseRxSchedulers.schedulerIoV2) }
                }
                .map {
                    // The values the inserts return are dropped, and the chain emits the plan list
                    // that arrived paired with the response.
                    pair.second
                }
    }
}
