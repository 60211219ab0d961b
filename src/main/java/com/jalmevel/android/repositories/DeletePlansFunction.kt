/*
 * A flatMap step run once per plan group: it deletes that group's stored plans through the plans
 * DAO, keyed by the group's handle. The delete is subscribed on the IO scheduler, and the step
 * emits whatever Int the DAO returns.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class DeletePlansFunction(private val step: JalmevelSubscriptionsStep6):
        Function<MembershipPlanGroup, SingleSource<out Int>> {
    override fun apply(it: MembershipPlanGroup): SingleSource<out Int> {
        // delete previous plans of the group using its handle
        return step.repository.membershipPlansDao.deleteMembershipPlans(it.handle).subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }
}
