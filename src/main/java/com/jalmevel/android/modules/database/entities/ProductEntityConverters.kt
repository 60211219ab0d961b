/*
 * Lets Room store product data, and the payloads of product option and shipment method rows, as
 * JSON strings in single columns. The converters come in pairs. The writing side encodes with
 * toJson and stores an empty string for null. The reading side decodes with getGson() through a
 * TypeToken that carries the full generic type. A single object reads back as null from a null or
 * empty column, while the three list types read back as an empty list instead.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson

object ProductEntityConverters {

    @TypeConverter
    @JvmStatic
    fun costDataFromString(value: String?): ProductEntity.CostData? {
        // A null or empty column gives null, matching costDataFromObject, which writes "" for a
        // null CostData.
        return if (value.isNullOrEmpty()) null else getGson().fromJson(value, object : TypeToken<ProductEntity.CostData>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun costDataFromObject(any: ProductEntity.CostData?): String {
        return any?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun displayInfoFromString(value: String?): ProductEntity.DisplayInfo? {
        return if (value.isNullOrEmpty()) null else getGson().fromJson(value, object : TypeToken<ProductEntity.DisplayInfo>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun displayInfoFromObject(any: ProductEntity.DisplayInfo?): String {
        return any?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun productOptionsFromString(value: String?): List<ProductEntity.ProductOption> {
        // Returns a new empty ArrayList for a null or empty column, so callers never get a null
        // list. A null list written by productOptionsFromList becomes "" and reads back as empty,
        // so null does not survive the round trip.
        return if (value.isNullOrEmpty()) ArrayList() else getGson().fromJson(value,  object : TypeToken<List<ProductEntity.ProductOption>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun productOptionsFromList(list: List<ProductEntity.ProductOption>?): String {
        return list?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun productPromotionFromString(value: String?): List<ProductEntity.ProductPromotion> {
        return if (value.isNullOrEmpty()) ArrayList() else getGson().fromJson(value,  object : TypeToken<List<ProductEntity.ProductPromotion>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun productPromotionFromList(list: List<ProductEntity.ProductPromotion>?): String {
        return list?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun optionPayloadFromString(value: String?): ProductOptionEntity.Payload? {
        return if (value.isNullOrEmpty()) null else getGson().fromJson(value, object : TypeToken<ProductOptionEntity.Payload>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun optionPayloadFromObject(any: ProductOptionEntity.Payload?): String {
        return any?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun shipmentPayloadFromString(value: String?): ShipmentMethodEntity.Payload? {
        return if (value.isNullOrEmpty()) null else getGson().fromJson(value, object : TypeToken<ShipmentMethodEntity.Payload>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun shipmentPayloadFromObject(any: ShipmentMethodEntity.Payload?): String {
        return any?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun delaysPayloadFromString(value: String?): List<ProductEntity.DelaysPayload> {
        // The same empty-list rule as productOptionsFromString applies here. The TypeToken makes
        // Gson build DelaysPayload elements rather than generic maps.
        return if (value.isNullOrEmpty()) ArrayList() else getGson().fromJson(value, object : TypeToken<List<ProductEntity.DelaysPayload>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun delaysPayloadFromList(list: List<ProductEntity.DelaysPayload>?): String {
        return list?.let { toJson(it) } ?: ""
    }
}
