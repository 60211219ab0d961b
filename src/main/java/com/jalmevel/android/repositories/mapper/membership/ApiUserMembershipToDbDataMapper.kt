/*
 * Turns a full ApiUserMembership response into a UserMembershipEntity for the database, in one
 * stateless map call that walks the nested blocks through private helpers. Payments, including the
 * one inside a scheduled plan change, all go through getUserMembershipPaymentEntity, and payloads,
 * including those on shared subscriptions, go through getUserMembershipPayloadEntity. Each helper
 * returns null for a null input, so absent blocks stay absent, while missing scalar fields fall
 * back to empty strings, 0, 0L or false.
 */
package com.jalmevel.android.repositories.mapper.membership

import com.jalmevel.android.modules.database.entities.CollectionPause
import com.jalmevel.android.modules.database.entities.RewardsProcess
import com.jalmevel.android.modules.database.entities.UserMembershipEntity
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembership
import com.jalmevel.android.repositories.mapper.DataMapper

object ApiUserMembershipToDbDataMapper : DataMapper<ApiUserMembership, UserMembershipEntity> {

    /**
     * Example: status "active" with cancelAtPeriodEnd true is stored as "cancelled", while
     * "active" with cancelAtPeriodEnd null or false stays "active", and any other status is kept
     * unchanged.
     */
    override fun map(obj: ApiUserMembership): UserMembershipEntity {

        // An active membership set to cancel at period end is stored as cancelled
        val status = if (
                obj.status == "active" &&
                obj.cancelAtPeriodEnd == true
        ) "cancelled"
        else obj.status

        // cancelAtPeriodEnd is not stored because that flag is already folded into status above. A
        // null status is stored as "". RewardsProcess is always created, with all three dates null
        // when the response has no rewards block. Rows stored from this response belong to the
        // user's own (master) account.
        return UserMembershipEntity(
                uuid = obj.subscriptionId ?: "",
                planUuid = obj.planId ?: "",
                status = status ?: "",
                initialPayment = getUserMembershipPaymentEntity(obj.initialPayment),
                lastPayment = getUserMembershipPaymentEntity(obj.lastPayment),
                nextPayment = getUserMembershipPaymentEntity(obj.nextPayment),
                payload = getUserMembershipPayloadEntity(obj.payload),
                sharedMemberships = getSharedMemberships(obj.sharedSubscriptions ?: listOf()),
                scheduledPlanChange = getScheduledPlanChange(obj.scheduledPlanChange),
                billingDate = obj.billingCycleStartDate ?: 0L,
                rewardsProcess = RewardsProcess(
                        obj.rewardsProcess?.initialProcessDate,
                        obj.rewardsProcess?.lastProcessDate,
                        obj.rewardsProcess?.nextProcessDate
                ),
                collectionPause = obj.pauseCollection?.let {
                    // A collection pause is stored only when the response has a pauseCollection
                    // block, otherwise the column is null.
                    CollectionPause(
                            resumesAt = it.resumesAt,
                            behavior = it.behavior
                    )
                },
                isRecurring = obj.recurring,
                isMasterAccount = true,
                validFrom = obj.validFrom ?: 0L,
                validUntil = obj.validUntil ?: 0L,
                createdAt = obj.createdAt ?: 0L,
                updatedAt = obj.updatedAt ?: 0L,
                isTrailer = obj.isTrialer ?: false,
                sinceTrailExpire = obj.sinceTrialExpire ?: 0
        )
    }

    /**
     * Copies amount, tax, payment method, gateway and billing date one to one. A null payment maps
     * to null, which is how missing initial, last or next payments and a scheduled change without
     * a payment end up null.
     */
    private fun getUserMembershipPaymentEntity(apiPayment: ApiUserMembership.Payment?): UserMembershipEntity.Payment? {
        return apiPayment?.let {
            UserMembershipEntity.Payment(
                    amount = it.amount,
                    taxAmount = it.taxAmount,
                    paymentMethodId = it.paymentMethodId,
                    paymentGateway = it.paymentGateway,
                    billingDate = it.billingDate)
        }
    }

    /**
     * Carries over only the isGift flag, and returns null when the response has no payload.
     */
    private fun getUserMembershipPayloadEntity(apiPayload: ApiUserMembership.Payload?): UserMembershipEntity.Payload? {
        return apiPayload?.let {
            UserMembershipEntity.Payload(
                    isGift = it.isGift
            )
        }
    }

    /**
     * Builds a fresh list of converted entries in input order. Entries that convert to null are
     * skipped, so the result can be shorter than the input, and a missing list (map passes
     * listOf() for null) gives an empty list.
     */
    private fun getSharedMemberships(apiSharedMembership: List<ApiUserMembership.SharedSubscriptions>): List<UserMembershipEntity.SharedSubscriptions> {
        return arrayListOf<UserMembershipEntity.SharedSubscriptions>().also { list ->
            apiSharedMembership.forEach {
                getSharedMembership(it)?.let { sharedSubscription -> list.add(sharedSubscription) }
            }
        }
    }

    /**
     * A null entry yields null so getSharedMemberships can drop it. A null userId is stored as an
     * empty string while every other field, timestamps included, is copied as is.
     */
    private fun getSharedMembership(apiSharedMembership: ApiUserMembership.SharedSubscriptions?): UserMembershipEntity.SharedSubscriptions? {
        return apiSharedMembership?.let {
            UserMembershipEntity.SharedSubscriptions(
                    id = it.id,
                    userId = it.userId ?: "",
                    masterSubscriptionId = it.masterSubscriptionId,
                    payload = getUserMembershipPayloadEntity(it.payload),
                    status = it.status,
                    email = it.email,
                    name = it.name,
                    invitedAt = it.invitedAt,
                    acceptedAt = it.acceptedAt,
                    cancelledAt = it.cancelledAt,
                    removedAt = it.removedAt,
                    rejectedAt = it.rejectedAt,
                    createdAt = it.createdAt,
                    updatedAt = it.updatedAt
            )
        }
    }

    /**
     * Returns null when no change is scheduled. The from and to plan ids are copied directly and
     * the scheduled payment reuses the same payment conversion as the membership's own payments.
     */
    private fun getScheduledPlanChange(apiScheduledChange: ApiUserMembership.ScheduledPlanChange?): UserMembershipEntity.ScheduledPlanChange? {
        return apiScheduledChange?.let {
            UserMembershipEntity.ScheduledPlanChange(
                    fromPlanId = it.fromPlanId,
                    toPlanId = it.toPlanId,
                    scheduledPayment = getUserMembershipPaymentEntity(it.scheduledPayment)
            )
        }
    }

}
