/*
 * Converts the payload objects of relation categories and relations to and from strings so Room
 * can store them in a column, with one pair of converters per payload type. A null payload is
 * written as an empty string, and an empty string reads back as null, so null survives the round
 * trip.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter

import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson

@Instrumented
object RelationsTypeConverters {

    @TypeConverter
    @JvmStatic
    fun relationCategoryPayloadFromObject(value: RelationCategoryEntity.Payload?): String {
        // A null result from toJson is also stored as an empty string, which then reads back as
        // null.
        value?.let {
            return it.toJson() ?: ""
        }
        return ""
    }

    @TypeConverter
    @JvmStatic
    fun relationCategoryPayloadFromString(value: String): RelationCategoryEntity.Payload? {
        if (value.isEmpty()) return null

        val type = object : TypeToken<RelationCategoryEntity.Payload>() {}.type
        return getGson().fromJson(value, type)
    }

    @TypeConverter
    @JvmStatic
    fun relationPayloadFromObject(value: RelationEntity.Payload?): String {
        value?.let {
            return it.toJson() ?: ""
        }
        return ""
    }

    @TypeConverter
    @JvmStatic
    fun relationPayloadFromString(value: String): RelationEntity.Payload? {
        if (value.isEmpty()) return null

        val type = object : TypeToken<RelationEntity.Payload>() {}.type
        return getGson().fromJson(value, type)
    }

}
