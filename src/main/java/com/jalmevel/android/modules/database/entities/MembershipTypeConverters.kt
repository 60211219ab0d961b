/*
 * Converts membership objects to and from JSON text so Room can store each one in a single column,
 * with Gson reading and a shared toJson helper writing. Every converter comes in a pair: the
 * writer turns null into an empty string, and the reader treats an empty string as absent. The
 * single-object readers return null for empty text. The two list readers return an empty list
 * instead, so those columns never read back as null. Room picks whichever pair matches a field's
 * declared type.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson

@Instrumented
object MembershipTypeConverters {
    @JvmStatic
    @TypeConverter
    fun changePlanCostsFromList(changePlanCost: List<MembershipPlanEntity.ChangePlanCost>?): String {
        val json = changePlanCost?.toJson()

        // A null list is stored as an empty string, which changePlanCostFromString turns into an
        // empty list, so null does not survive a round trip.
        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun changePlanCostFromString(value: String?): List<MembershipPlanEntity.ChangePlanCost> {
        return if (value.isNullOrEmpty()) {
            // Null or empty text yields a new empty ArrayList, which keeps the non-null return
            // type true for rows written from a null list.
            arrayListOf()
        } else {
            // The anonymous TypeToken subclass keeps the element type ChangePlanCost at runtime;
            // with a bare List type Gson would fill the list with generic maps instead of
            // ChangePlanCost objects.
            val type = object : TypeToken<List<MembershipPlanEntity.ChangePlanCost>>() {}.type

            // Gson parses the text as the token's type; malformed JSON makes fromJson throw rather
            // than return an empty list.
            getGson().fromJson(value, type)
        }

    }

    @JvmStatic
    @TypeConverter
    fun membershipComponentPayloadFromObject(payload: MembershipComponentEntity.Payload?): String {
        val json = payload?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun membershipComponentPayloadFromString(value: String): MembershipComponentEntity.Payload? {
        return if (value.isEmpty()) {
            null
        } else {
            val type = object : TypeToken<MembershipComponentEntity.Payload>() {}.type

            getGson().fromJson(value, type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun membershipInvitePayloadFromObject(payload: MembershipInviteEntity.Payload?): String {
        val json = payload?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun membershipInvitePayloadFromString(value: String): MembershipInviteEntity.Payload? {
        return if (value.isEmpty()) {
            null
        } else {
            val type = object : TypeToken<MembershipInviteEntity.Payload>() {}.type

            getGson().fromJson(value, type)
        }
    }

    /**
     * CollectionPause uses the same scheme: null is written as an empty string, and
     * membershipPauseString maps that back to null.
     */
    @JvmStatic
    @TypeConverter
    fun membershipPauseFromObject(payload: CollectionPause?): String {
        val json = payload?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun membershipPauseString(value: String): CollectionPause? {
        return if (value.isEmpty()) {
            null
        } else {
            val type = object : TypeToken<CollectionPause>() {}.type

            getGson().fromJson(value, type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun membershipPlanGroupPayloadFromObject(payload: MembershipPlanGroupEntity.Payload?): String {
        val json = payload?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun membershipPlanGroupPayloadFromString(value: String): MembershipPlanGroupEntity.Payload? {
        return if (value.isEmpty()) {
            null
        } else {
            val type = object : TypeToken<MembershipPlanGroupEntity.Payload>() {}.type

            getGson().fromJson(value, type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun membershipPlanPayloadFromObject(payload: MembershipPlanEntity.Payload?): String {
        val json = payload?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun membershipPlanPayloadFromString(value: String): MembershipPlanEntity.Payload? {
        return if (value.isEmpty()) {
            null
        } else {
            val type = object : TypeToken<MembershipPlanEntity.Payload>() {}.type

            getGson().fromJson(value, type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun membershipPlanSetPayloadFromObject(payload: MembershipPlanSetEntity.Payload?): String {
        val json = payload?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun membershipPlanSetPayloadFromString(value: String): MembershipPlanSetEntity.Payload? {
        return if (value.isEmpty()) {
            null
        } else {
            val type = object : TypeToken<MembershipPlanSetEntity.Payload>() {}.type

            getGson().fromJson(value, type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun payloadFromObject(payload: UserMembershipEntity.Payload?): String {
        val json = payload?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun payloadFromString(value: String): UserMembershipEntity.Payload? {
        return if (value.isEmpty()) {
            null
        } else {
            // Each nested type of UserMembershipEntity (Payload, Payment, ScheduledPlanChange)
            // gets its own TypeToken, so Gson builds the exact class the column was written from.
            val type = object : TypeToken<UserMembershipEntity.Payload>() {}.type

            getGson().fromJson(value, type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun paymentFromObject(payload: UserMembershipEntity.Payment?): String {
        val json = payload?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun paymentFromString(value: String): UserMembershipEntity.Payment? {
        return if (value.isEmpty()) {
            null
        } else {
            val type = object : TypeToken<UserMembershipEntity.Payment>() {}.type

            getGson().fromJson(value, type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun rewardsProcessFromObject(payload: RewardsProcess?): String {
        val json = payload?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun rewardsProcessString(value: String): RewardsProcess? {
        return if (value.isEmpty()) {
            null
        } else {
            val type = object : TypeToken<RewardsProcess>() {}.type

            getGson().fromJson(value, type)
        }
    }

    @JvmStatic
    @TypeConverter
    fun scheduledPlanChangeFromObject(payload: UserMembershipEntity.ScheduledPlanChange?): String {
        val json = payload?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun scheduledPlanChangeFromString(value: String): UserMembershipEntity.ScheduledPlanChange? {
        return if (value.isEmpty()) {
            null
        } else {
            val type = object : TypeToken<UserMembershipEntity.ScheduledPlanChange>() {}.type

            getGson().fromJson(value, type)
        }
    }

    /**
     * Shared subscriptions mirror the plan-cost list pair: null is written as an empty string and
     * read back as an empty list.
     */
    @JvmStatic
    @TypeConverter
    fun sharedSubscriptionsFromList(sharedSubscriptions: List<UserMembershipEntity.SharedSubscriptions>?): String {
        val json = sharedSubscriptions?.toJson()

        return json ?: ""
    }

    @JvmStatic
    @TypeConverter
    fun sharedSubscriptionsFromString(value: String?): List<UserMembershipEntity.SharedSubscriptions> {
        return if (value.isNullOrEmpty()) {
            arrayListOf()
        } else {
            val type = object : TypeToken<List<UserMembershipEntity.SharedSubscriptions>>() {}.type

            getGson().fromJson(value, type)
        }
    }
}
