/*
 * Describes one row of the membership_plan_sets table: a named set of plan identifiers with a
 * default plan, an active flag and a Gson-mapped payload of benefits and FAQ entries. The two
 * ignored properties hold plan entities in memory only, so after a load they start empty or null.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Room cannot store the list and Payload columns directly, so it needs type converters for them.
 */
@Entity(tableName = "membership_plan_sets")
data class MembershipPlanSetEntity(
        @ColumnInfo(name = "uuid")
        @PrimaryKey(autoGenerate = false)
        val uuid: String,
        @ColumnInfo(name = "handle")
        val handle: String,
        @ColumnInfo(name = "plan_uuids")
        val planUuids: List<String>? = emptyList(),
        @ColumnInfo(name = "default_plan_uuid")
        val defaultPlanUuid: String? = "",
        @ColumnInfo(name = "payload")
        val payload: Payload? = null,
        @ColumnInfo(name = "is_active")
        val isActive: Boolean = true
) {
    /**
     * Some Gson keys differ from the property names, so JSON "isFamily" fills isFamilyPlan and
     * "active" fills isActive.
     */
    data class Payload(
            @SerializedName("active")
            val isActive: Boolean = false,
            @SerializedName("defaultPlanId")
            val defaultPlanId: String? = "",
            @SerializedName("subscriptionBenefits")
            var subscriptionBenefits: List<FreeTrialBenefit> = ArrayList(),
            @SerializedName("faqQuestions")
            val faqQuestions: List<FaqQuestion> = ArrayList(),
            @SerializedName("isFamily")
            val isFamilyPlan: Boolean = false
    ) : Serializable {
        /**
         * Part of payload
         */
        data class FaqQuestion(
                @SerializedName("question")
                val question: String? = "",
                @SerializedName("answer")
                val answer: String? = ""
        ) : Serializable
    }

    /**
     * These are declared in the body, so the data class equals, hashCode and copy leave them out.
     */
    @Ignore
    var membershipPlanEntities: List<MembershipPlanEntity> = ArrayList()
    @Ignore
    var defaultMembershipPlanEntity: MembershipPlanEntity? = null
}
