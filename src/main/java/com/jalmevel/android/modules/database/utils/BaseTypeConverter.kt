/*
 * Room type converters that store an image payload and lists of texts or integers as strings and
 * read them back.
 */
package com.jalmevel.android.modules.database.utils

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.entities.ProductImagePayload

object BaseTypeConverter {
    @TypeConverter
    @JvmStatic
    fun productImagePayloadFromString(value: String?): ProductImagePayload? {
        val listType = object : TypeToken<ProductImagePayload>() {}.type
        // Both null and an empty string read back as null, so a null payload written as an empty
        // string round-trips to null.
        return if (value?.isEmpty() == false) gson.fromJson(value, listType) else null
    }

    @TypeConverter
    @JvmStatic
    fun productImagePayloadFromObject(`object`: ProductImagePayload?): String =
        `object`?.let { toJson(it) } ?: ""

    @TypeConverter
    @JvmStatic
    fun textsFromList(texts: List<String>?): String {
        // A null list is stored as an empty string; reading it back goes through textsFromString,
        // which takes a non-null string.
        return texts?.let { convertListToString(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun textsFromString(texts: String): List<String> {
        return convertStringToList(texts)
    }

    @TypeConverter
    @JvmStatic
    fun integerFromList(integers: List<Int>): String {
        return convertIntegerListToString(integers)
    }

    @TypeConverter
    @JvmStatic
    fun integerFromString(integers: String): List<Int> {
        return convertStringToIntegerList(integers)
    }
}
