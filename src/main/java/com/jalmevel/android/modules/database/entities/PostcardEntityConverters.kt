/*
 * Converts the nested payload objects of postcard and order rows to and from JSON text, so Room
 * can keep each one in a single string column. Each payload type has a pair of @TypeConverter
 * functions. The FromObject side encodes with toJson and writes an empty string for null. The
 * FromString side treats an empty string as null and otherwise decodes with getGson(). @JvmStatic
 * exposes each function as a static method.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.jalmevel.android.modules.database.utils.getGson
import com.jalmevel.android.modules.database.utils.toJson

object PostcardEntityConverters {

    @TypeConverter
    @JvmStatic
    fun stampPayloadFromString(value: String): PostcardEntity.StampPayload? {
        // An empty string, which stampPayloadFromObject writes for a null payload, comes back as
        // null, so null survives the round trip: null → "" → null. The anonymous TypeToken
        // subclass gives Gson the target type at runtime.
        return if (value.isEmpty()) null else getGson().fromJson(value, object : TypeToken<PostcardEntity.StampPayload>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun stampPayloadFromObject(any: PostcardEntity.StampPayload?): String {
        return any?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun stickerLayerPayloadFromString(value: String): BaseOrderEntity.StickerLayerPayload? {
        return if (value.isEmpty()) null else getGson().fromJson(value, object : TypeToken<BaseOrderEntity.StickerLayerPayload>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun stickerLayerPayloadFromObject(any: BaseOrderEntity.StickerLayerPayload?): String {
        return any?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun deliveryEstimateFromString(value: String?): DeliveryEstimate? {
        // Unlike the stamp, sticker, editor, map and shipment-history readers, which take a
        // non-null String, this reader and attributesFromString accept a null column value. They
        // return null for it, as they do for an empty string.
        return if (value.isNullOrEmpty()) null else getGson().fromJson(value, object : TypeToken<DeliveryEstimate>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun deliveryEstimateFromObject(deliveryEstimate: DeliveryEstimate?): String {
        return deliveryEstimate?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun editorPayloadFromString(value: String): EditorPayload? {
        return if (value.isEmpty()) null else getGson().fromJson(value, object : TypeToken<EditorPayload>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun editorPayloadFromObject(any: EditorPayload?): String {
        return any?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun attributesFromString(value: String?): BaseOrderEntity.Attributes? {
        return if (value.isNullOrEmpty()) null else getGson().fromJson(value, object : TypeToken<BaseOrderEntity.Attributes>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun attributesFromObject(attributes: BaseOrderEntity.Attributes?): String {
        return attributes?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun mapPayloadFromString(value: String): PostcardEntity.MapPayload? {
        return if (value.isEmpty()) null else getGson().fromJson(value, object : TypeToken<PostcardEntity.MapPayload>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun mapPayloadFromObject(any: PostcardEntity.MapPayload?): String {
        return any?.let { toJson(it) } ?: ""
    }

    @TypeConverter
    @JvmStatic
    fun toShipmentHistoryList(value: String): List<ShipmentHistoryItem>? {
        // The TypeToken keeps the List element type, so Gson builds ShipmentHistoryItem objects
        // rather than generic maps. An empty string gives null, not an empty list.
        return if (value.isEmpty()) null else getGson().fromJson(value, object : TypeToken<List<ShipmentHistoryItem>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun fromShipmentHistoryList(any: List<ShipmentHistoryItem>?): String {
        return any?.let { toJson(it) } ?: ""
    }

}
