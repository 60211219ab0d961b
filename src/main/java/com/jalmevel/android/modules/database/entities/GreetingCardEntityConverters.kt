/*
 * Room type converters that store a greeting card's list of text items as one JSON string and
 * parse it back into a list.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.utils.gson
import com.jalmevel.android.modules.database.utils.toJson

object GreetingCardEntityConverters {

    @TypeConverter
    @JvmStatic
    fun gcTextsFromList(list: List<GreetingCardEntity.GCText>?): String =
        list?.toJson() ?: ""

    @TypeConverter
    @JvmStatic
    fun gcTextsFromString(value: String?): List<GreetingCardEntity.GCText> {
        // Null or empty text returns a new empty list instead of being parsed.
        if (value.isNullOrEmpty()) return ArrayList()
        val type = object : TypeToken<List<GreetingCardEntity.GCText>>() {}.type
        return gson.fromJson(value, type)
    }
}
