/*
 * Wraps the single ChallengeModel found under the challenge key; unlike the list response, it has
 * no default.
 */
package com.jalmevel.android.network.entities.responses.challenge

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.database.entities.ChallengeModel

data class ApiStartChallengeAttemptResponse(
        @SerializedName("challenge")
        var challenge: ChallengeModel
)
