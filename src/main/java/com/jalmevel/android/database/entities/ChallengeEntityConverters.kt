/*
 * Lets Room store ChallengePayload and lists of ChallengeRules, ChallengeReward and
 * ChallengeAttempt as JSON text, pairing each type with a read and a write converter. Each call
 * builds a new Gson, and the TypeToken keeps the element type so Gson returns typed objects rather
 * than generic maps.
 */
package com.jalmevel.android.database.entities

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChallengeEntityConverters {

    @TypeConverter
    fun challengePayloadFromString(value: String): ChallengePayload {
        val listType = object : TypeToken<ChallengePayload>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun jsonStringFromChallengePayload(list: ChallengePayload): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun challengeRulesFromString(value: String): ArrayList<ChallengeRules>? {
        val listType = object : TypeToken<ArrayList<ChallengeRules?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun challengeRulesFromList(list: ArrayList<ChallengeRules>?): String {
        // A null list is written as the JSON text null, which challengeRulesFromString reads back
        // as a null list.
        return Gson().toJson(list)
    }

    @TypeConverter
    fun challengeRewardsFromString(value: String): ArrayList<ChallengeReward?>? {
        val listType = object : TypeToken<ArrayList<ChallengeReward?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun challengeRewardsFromArrayList(list: ArrayList<ChallengeReward?>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun challengeAttemptsFromString(value: String): ArrayList<ChallengeAttempt?>? {
        // java.util.ArrayList is the same class Kotlin's ArrayList aliases, so this token matches
        // the element type of the other list converters.
        val listType = object : TypeToken<java.util.ArrayList<ChallengeAttempt?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun challengeAttemptsFromArrayList(list: ArrayList<ChallengeAttempt?>?): String {
        return Gson().toJson(list)
    }
}
