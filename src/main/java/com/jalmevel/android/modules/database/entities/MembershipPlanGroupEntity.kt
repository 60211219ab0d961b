package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntityConstants.MEMBERSHIP_PLAN_GROUP_HANDLE
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntityConstants.MEMBERSHIP_PLAN_GROUP_IS_MAIN_TRIAL
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntityConstants.MEMBERSHIP_PLAN_GROUP_PAYLOAD
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntityConstants.MEMBERSHIP_PLAN_GROUP_PLAN_UUIDS
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntityConstants.MEMBERSHIP_PLAN_GROUP_PRIORITY
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntityConstants.MEMBERSHIP_PLAN_GROUP_UUID
import com.jalmevel.android.modules.database.entities.MembershipPlanGroupEntityConstants.TABLE_NAME

@Entity(tableName = TABLE_NAME)
data class MembershipPlanGroupEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = MEMBERSHIP_PLAN_GROUP_UUID) val uuid: String,
    @ColumnInfo(name = MEMBERSHIP_PLAN_GROUP_HANDLE) val handle: String,
    @ColumnInfo(name = MEMBERSHIP_PLAN_GROUP_PLAN_UUIDS) val planIds: List<String>? = emptyList(),
    @ColumnInfo(name = MEMBERSHIP_PLAN_GROUP_PAYLOAD) val payload: Payload? = null,
    @ColumnInfo(name = MEMBERSHIP_PLAN_GROUP_PRIORITY) val priority: Int = 0,
    @ColumnInfo(name = MEMBERSHIP_PLAN_GROUP_IS_MAIN_TRIAL) val isMainTrial: Boolean = false
) {

    /**
     * Room skips this field, so a row loaded from the table starts with an empty list until a
     * caller assigns the matching plans.
     */
    @Ignore
    var membershipPlans: List<MembershipPlanEntity> = mutableListOf()

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor;
     * cancellationMinCreditPackSize and cancellationMaxCreditPackSize default to 0 and 100000.
     */
    data class Payload(
        @SerializedName("isFreeTrialFlow") val isFreeTrialFlow: Boolean = false,
        @SerializedName("defaultPlanId") val defaultPlanId: String? = "",
        @SerializedName("v2") val v2: PayloadV2? = null,
        @SerializedName("cancellationMaxCreditPackSize") val cancellationMaxCreditPackSize: Int? = 100000,
        @SerializedName("cancellationMinCreditPackSize") val cancellationMinCreditPackSize: Int? = 0
    )

    /**
     * Holds string keys rather than display text, plus an optional list of benefits.
     */
    data class PayloadV2(
        @SerializedName("titleKey") val titleKey: String? = "",
        @SerializedName("subtitleKey") val subtitleKey: String? = "",
        @SerializedName("planHeaderKey") val planHeaderKey: String? = "",
        @SerializedName("termsContentKey") val termsContentKey: String? = "",
        @SerializedName("ctaKey") val ctaKey: String? = "",
        @SerializedName("benefits") val benefits: List<Benefit>? = emptyList()
    )

    data class Benefit(
        @SerializedName("icon") val icon: String? = "",
        @SerializedName("title") val title: String? = "",
        @SerializedName("description") val description: String? = ""
    )

    // Uses the payload's default plan id, otherwise the first plan id, otherwise an empty string.
    fun getDefaultPlanUuid(): String {
        // isNullOrEmpty treats a missing payload, a null id and the default "" the same way; for
        // example, defaultPlanId "" with planIds ["a","b"] falls through and returns "a".
        return if (payload?.defaultPlanId.isNullOrEmpty().not()) {
            // This branch runs only for a non-empty id, so the elvis fallback just satisfies the
            // non-null String return type.
            payload?.defaultPlanId ?: ""
        } else {
            // takeIf rejects an empty list before indexing, so planIds[0] cannot throw; a null or
            // empty list yields "".
            planIds?.takeIf { it.isNotEmpty() }?.let {
                planIds[0]
            } ?: ""
        }
    }
}
