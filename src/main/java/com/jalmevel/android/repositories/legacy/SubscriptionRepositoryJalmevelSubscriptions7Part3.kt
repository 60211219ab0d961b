/*
 * Converts the plans into database entities, inserts them on the IO scheduler and then emits the
 * same plan list it was given, dropping the row ids.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource

/**
 * Step of SubscriptionRepository.jalmevelSubscriptions: stores the plans and then passes them on.
 */
internal class SubscriptionRepositoryJalmevelSubscriptions7Part3(val repository: SubscriptionRepository) :
    Function1<ArrayList<MembershipPlan>, SingleSource<out ArrayList<MembershipPlan>>> {
    override fun invoke(it: ArrayList<MembershipPlan>):
            SingleSource<out ArrayList<MembershipPlan>> {
        val insertLaptopsIntoDBSingle: List<MembershipPlanEntity>? =
            ObjectTypeAdapters.fromObjectTo(it)
        // Throws NullPointerException if the conversion gives null, before anything is inserted.
        insertLaptopsIntoDBSingle!!
        // An insert error ends the Single, and no plans are emitted.
        return this.repository.membershipPlansDao.insertListAsSingle(insertLaptopsIntoDBSingle)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2).map { _ -> it }
    }
}
