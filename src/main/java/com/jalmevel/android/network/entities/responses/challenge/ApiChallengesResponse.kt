/*
 * Gson binding for a response that lists challenges, with the list defaulting to empty.
 */
package com.jalmevel.android.network.entities.responses.challenge

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.database.entities.ChallengeModel

data class ApiChallengesResponse(
        @SerializedName("challenges")
        var challenges: List<ChallengeModel>? = emptyList()
)
