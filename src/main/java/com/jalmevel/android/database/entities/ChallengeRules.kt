/*
 * Holds a challenge's completion duration and item count; neither has a default, so Kotlin callers
 * must pass both.
 */
package com.jalmevel.android.database.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChallengeRules(

    @SerializedName("completionDuration")
    val completionDurationInSec: Long?,

    @SerializedName("count")
    val itemCount: Int?

) : Serializable
