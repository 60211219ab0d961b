/*
 * Flattens a Postcard into a cards table row for StorIO puts, and gives BaseProductPutResolver the
 * column names of the local and order UUIDs. Nested objects are stored by UUID and editor settings
 * as Gson JSON, which are the shapes PostcardGetResolver reads back. The update query picks the
 * row by server UUID when one is set, and by local uuid otherwise.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.utils.StringUtils

class PostcardPutResolver : BaseProductPutResolver<Postcard>() {

    /**
     * Column names handed to BaseProductPutResolver for the local UUID and the order UUID.
     */
    override fun getUuidKey() = "uuid"

    override fun getOrderUuidKey() = "order_uuid"

    override fun mapToContentValues(pc: Postcard) = ContentValues().apply {

        val editorString = Gson().toJson(pc.editorValues)
        // A missing address is stored as an empty string rather than null, so the address column
        // is written on every put.
        val addressUUID: String? = if (pc.address == null)
            ""
        else
            pc.address.uuid

        put("uuid", pc.uuid)
        put("order_uuid", pc.orderUuid)
        put("server_uuid", pc.serverUuid)
        put("serial_id", pc.serialId)
        put("address", addressUUID)
        put("created", pc.created)
        put("RenderedFullStickerLayerPath", pc.fullStickerLayerPath)
        put("RenderedThumbStickerLayerPath", pc.thumbStickerLayerPath)
        putIfNotEmpty("RenderedImagePath", pc.frontImageFullPath)
        putIfNotEmpty("image", pc.frontImageFullUrl)
        putIfNotEmpty("front_bitmap", pc.frontImageSmallPath)
        putIfNotEmpty("thumb_image", pc.frontImageSmallUrl)
        putIfNotEmpty("RenderedMessageImagePath", pc.backImagePath)
        putIfNotEmpty("inside_image", pc.backImageUrl)
        put("MapLatitude", pc.latitude)
        put("MapLongitude", pc.longitude)
        putIfNotEmpty("MapUrl", pc.mapUrl)
        putIfNotEmpty("MapInfoText", pc.mapInfo)
        putIfNotEmpty("MapDateTime", pc.dateTime)
        putIfNotEmpty("MapUri", pc.mapPath)
        put("MapShow", if (pc.showMap) 1 else 0)

        putIfNotEmpty("RenderedStampPath", pc.stampImagePath)
        putIfNotEmpty("StampURL", pc.stampUrl)
        putIfNotEmpty("StampURL", pc.stampUrl)
        // StampImage, and handwriting_style below, are written only when the related object
        // exists. On an update, a null object leaves the stored value as it was.
        if (pc.stampImage != null)
            put("StampImage", pc.stampImage.uuid)

        put("message", pc.message)
        putIfNotEmpty("caption", pc.caption)
        // With 0 the key is absent, so an update keeps the row's existing last_modified value.
        if (pc.modified != 0L) put("last_modified", pc.modified) //don't set modified if 0

        put("is_hidden", if (pc.hidden) 1 else 0)
        putIfNotEmpty("template_uuid", pc.templateUuid)
        put("type", pc.type)
        put("product_uuid", pc.productUuid)
        putIfNotEmpty("shipment_method_uuid", pc.shipmentMethodUuid)
        put("is_landscape", if (pc.isLandscape) 1 else 0)
        // Every postcard row is tagged with the fixed product type PC.
        put("product_type", "PC")
        put("status", pc.status)

        if (pc.handwritingStyle != null) put("handwriting_style", pc.handwritingStyle.uuid)

        putIfNotEmpty("editor_values", editorString)
        put("postageDate", pc.postageDate)
    }

    override fun mapToInsertQuery(postcard: Postcard) = InsertQuery.builder()
        .table("cards")
        .build()

    /**
     * Example: a serverUuid of "" gives where uuid = ? with pc.uuid, while a serverUuid of "abc"
     * gives where server_uuid = ? with "abc".
     */
    override fun mapToUpdateQuery(postcard: Postcard) = UpdateQuery.builder()
        .table("cards")
        .where(if (StringUtils.isEmpty(postcard.serverUuid)) "uuid = ?" else "server_uuid = ?")
        .whereArgs(if (StringUtils.isEmpty(postcard.serverUuid)) postcard.uuid else postcard.serverUuid)
        .build()
}
