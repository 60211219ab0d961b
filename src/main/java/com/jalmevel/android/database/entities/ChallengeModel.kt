/*
 * Represents one challenge as a Room row in the "challenges" table and as a Gson-mapped JSON
 * object, with each property tied to a column name and a JSON key. The handle is the primary key.
 * Attempts, rules, rewards and payload are nested objects held in single columns. Computed helpers
 * read the attempt list and the type string without changing state.
 */
package com.jalmevel.android.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The rules property has no SerializedName, so Gson reads it from the JSON key "challengeRules".
 * Status, payload, limits and run window are var and can be changed after loading.
 */
@Entity(tableName = "challenges")
data class ChallengeModel(

    @PrimaryKey
    @ColumnInfo(name = "handle")
    @SerializedName("handle")
    val challengeHandle: String,
    @ColumnInfo(name = "challengeId")
    @SerializedName("challengeId")
    val challengeId: String,
    @ColumnInfo(name = "challengeType")
    @SerializedName("type")
    val challengeType: String? = "",
    @ColumnInfo(name = "challengeStatus")
    @SerializedName("status")
    var challengeStatus: String?,
    @ColumnInfo(name = "attempts")
    @SerializedName("attempts")
    val challengeAttempts: ArrayList<ChallengeAttempt>? = arrayListOf(),
    @ColumnInfo(name = "rules")
    var challengeRules: ArrayList<ChallengeRules>? = arrayListOf(),
    @ColumnInfo(name = "challengeRewards")
    @SerializedName("rewards")
    val challengeRewards: ArrayList<ChallengeReward>? = arrayListOf(),
    @ColumnInfo(name = "challengePayload")
    @SerializedName("payload")
    var challengePayload: ChallengePayload?,
    @ColumnInfo(name = "userActivationCount")
    @SerializedName("userActivationCount")
    var userActivationCount: Int?,
    @ColumnInfo(name = "userCompletionLimit")
    @SerializedName("userCompletionLimit")
    var userCompletionLimit: Int?,
    @ColumnInfo(name = "userActivationLimit")
    @SerializedName("userActivationLimit")
    var userActivationLimit: Int?,
    @ColumnInfo(name = "userCompletionDuration")
    @SerializedName("userCompletionDuration")
    var userCompletionDuration: Long?,
    @ColumnInfo(name = "userCompletionByDate")
    @SerializedName("userCompletionByDate")
    var userCompletionByDate: String?,
    @ColumnInfo(name = "runFrom")
    @SerializedName("runFrom")
    var runFrom: Long?,
    @ColumnInfo(name = "runUntil")
    @SerializedName("runUntil")
    var runUntil: Long?
) : Serializable {

    // Scans attempts in list order and returns the first whose status is "active", so when two are
    // active the earlier one wins. It returns null for a null list, an empty list or no match.
    fun getActiveAttempt(): ChallengeAttempt? {

        // The early return on null also lets the loop below use the list as non-null.
        challengeAttempts ?: return null
        if (challengeAttempts.isEmpty()) {
            return null
        }
        for (attempt in challengeAttempts) {
            // With the literal on the left, a null attemptStatus compares false instead of
            // throwing.
            if ("active" == attempt.attemptStatus) {
                return attempt
            }

        }

        return null
    }

    // This is an exact, case-sensitive match. A null or default empty type gives false.
    val isUpgradeMembershipChallenge: Boolean
        get() = "MEMBERSHIP_UPGRADE" == challengeType
}
