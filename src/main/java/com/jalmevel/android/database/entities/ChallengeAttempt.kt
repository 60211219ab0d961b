package com.jalmevel.android.database.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson-mapped, java.io-serialisable record of one challenge attempt with all fields nullable.
 * attemptPayload has no SerializedName, so Gson uses the key attemptPayload for it, while the
 * other fields map to their annotated keys.
 */
data class ChallengeAttempt(

    @SerializedName("status")
    var attemptStatus: String?,

    @SerializedName("expiresAt")
    var expiresAt: Long?,

    var attemptPayload: AttemptPayload?,

    @SerializedName("updatedAt")
        val updatedAt: Long?,

    @SerializedName("attemptId")
        val attemptId: String?,

    @SerializedName("createdAt")
        var createdAt: Long?,

    @SerializedName("challengeId")
        var challengeId: String?

) : Serializable
