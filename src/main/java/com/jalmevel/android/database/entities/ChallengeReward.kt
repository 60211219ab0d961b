/*
 * Gson-mapped, serializable challenge reward that the translation system can localise through the
 * Translatable interface.
 */
package com.jalmevel.android.database.entities

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.utils.translation.Translatable
import com.jalmevel.android.utils.translation.TranslationManager
import java.io.Serializable

data class ChallengeReward(
        @SerializedName("rewardId") val rewardId: String? = "",
        @SerializedName("type") val rewardType: String? = "",
        @SerializedName("payload") var payload: ChallengeRewardPayload? = null
) : Translatable, Serializable {

    /**
     * Replaces the payload's title and description keys in place with the manager's results. When
     * payload is null, both assignments are skipped.
     */
    override fun translate(manager: TranslationManager) {
        payload?.titleKey = manager.translate(payload?.titleKey)
        payload?.descriptionKey = manager.translate(payload?.descriptionKey)
    }
}
