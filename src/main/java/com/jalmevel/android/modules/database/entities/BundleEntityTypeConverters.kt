/*
 * Turns BundleEntity's Discount and Payload objects into JSON text for Room and back, using toJson
 * to write and getGson with a TypeToken to read. The empty string stands for a missing object in
 * both directions.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson

object BundleEntityTypeConverters {

    @TypeConverter
    @JvmStatic
    fun bundleItemDiscountFromList(obj: BundleEntity.Discount?): String {
        return if (obj != null) {
            // If toJson yields null, the function returns the empty string at once, which reads
            // back as null.
            obj.toJson() ?: return ""
        } else {
            ""
        }
    }

    @TypeConverter
    @JvmStatic
    fun bundleItemDiscountFromString(value: String): BundleEntity.Discount? {
        // An object written as empty text comes back as null without reaching Gson.
        return if (value.isEmpty()) {
            null
        } else {
            val listType = object : TypeToken<BundleEntity.Discount>() {}.type
            getGson().fromJson(value, listType)
        }
    }

    @TypeConverter
    @JvmStatic
    fun bundleItemPayloadFromObject(obj: BundleEntity.Payload?): String {
        return if (obj != null) {
            obj.toJson() ?: return ""
        } else {
            ""
        }
    }

    @TypeConverter
    @JvmStatic
    fun bundleItemPayloadFromString(value: String?): BundleEntity.Payload? {
        // Unlike the discount reader, this one also accepts a null column value and maps it to
        // null.
        return if (value.isNullOrEmpty()) {
            null
        } else {
            val listType = object : TypeToken<BundleEntity.Payload>() {}.type
            getGson().fromJson(value, listType)
        }
    }
}
