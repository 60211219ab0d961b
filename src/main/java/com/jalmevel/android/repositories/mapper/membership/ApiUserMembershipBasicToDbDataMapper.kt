/*
 * Builds a UserMembershipEntity from the basic membership response, which supplies only the
 * subscription id, plan id and status. Every other column gets a fixed default: null payments,
 * payload, plan change and rewards data, an empty shared list, zero timestamps, recurring and
 * master account set to true, and not a trialer.
 */
package com.jalmevel.android.repositories.mapper.membership

import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipBasic
import com.jalmevel.android.repositories.mapper.DataMapper

object ApiUserMembershipBasicToDbDataMapper : DataMapper<ApiUserMembershipBasic, UserMembershipEntity> {

    override fun map(obj: ApiUserMembershipBasic): UserMembershipEntity {
        return UserMembershipEntity(
            uuid = obj.subscriptionId ?: "",
            planUuid = obj.planId ?: "",
            status = obj.status,
            initialPayment = null,
            lastPayment = null,
            nextPayment = null,
            payload = null,
            sharedMemberships = arrayListOf(),
            scheduledPlanChange = null,
            billingDate = 0L,
            rewardsProcess = null,
            isRecurring = true,
            isMasterAccount = true,
            validFrom = 0L,
            validUntil = 0L,
            createdAt = 0L,
            updatedAt = 0L,
            isTrailer = false,
            sinceTrailExpire = 0
        )
    }
}
