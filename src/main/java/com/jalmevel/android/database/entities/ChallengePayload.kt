/*
 * Gson-mapped, serializable challenge configuration: the dialog keys for the start, completed and
 * expired alerts, a membership plan handle, banner text and a target plan id. Several JSON names
 * differ from the property names, so read the annotations rather than the properties when matching
 * server fields.
 */
package com.jalmevel.android.database.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChallengePayload(
        @SerializedName("startAlertPayloadAddressBook") val startAlertDialogKeys: ChallengeAlertDialogKeys?,
        @SerializedName("completedAlertPayload") val completedAlertDialogKeys: ChallengeAlertDialogKeys?,
        @SerializedName("expiredAlertPayload") val expiredAlertDialogKeys: ChallengeAlertDialogKeys?,
        @SerializedName("membershipPlanHandle") val membershipPlanHandle: String?,
        @SerializedName("bannerTitle") val bannerTitle: String? = "",
        @SerializedName("bannerSubtitle") val bannerSubtitle: String? = "",
        @SerializedName("toPlanId") val toPlanId: String? = ""
) : Serializable {

    /**
     * Keys for one alert dialog. The JSON field cta1 maps to the positive call to action, cta2 to
     * the negative one, and badgeName to badgeUrl.
     */
    data class ChallengeAlertDialogKeys(
            @SerializedName("cta1") val positiveCtaKey: String?,
            @SerializedName("cta2") val negativeCtaKey: String?,
            @SerializedName("titleKey") val titleKey: String?,
            @SerializedName("badgeName") val badgeUrl: String?,
            @SerializedName("messageKey") val messageKey: String?
    ): Serializable
}
