/*
 * Describes how a GreetingCard is written into the cards table, marking each row with product type
 * GC. It supplies the insert and update queries and the column values, and hands the order and
 * uuid column names to BaseProductPutResolver through the two key overrides. The values it writes
 * match the columns GreetingCardGetResolver reads back.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.google.gson.Gson
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.utils.StringUtils

class GreetingCardPutResolver : BaseProductPutResolver<GreetingCard>() {

    /**
     * A single Gson instance serialises captions and messages for every call.
     */
    private val gson = Gson()

    override fun getOrderUuidKey(): String {
        return "order_uuid"
    }

    override fun getUuidKey(): String {
        return "uuid"
    }

    /**
     * Only names the table; the row values come from mapToContentValues.
     */
    override fun mapToInsertQuery(card: GreetingCard): InsertQuery {
        return InsertQuery.builder()
                .table("cards")
                .build()
    }

    override fun mapToUpdateQuery(card: GreetingCard): UpdateQuery {
        // Matches the row by server_uuid once the card has one and by the local uuid before that;
        // e.g. serverUuid "s9" yields where server_uuid = ? with arg s9.
        val column = if (StringUtils.isEmpty(card.serverUuid)) "uuid = ?" else """server_uuid = ?"""
        val wherearg = if (StringUtils.isEmpty(card.serverUuid)) card.uuid else card.serverUuid
        return UpdateQuery.builder()
                .table("cards")
                .where(column)
                .whereArgs(wherearg)
                .build()
    }

    override fun mapToContentValues(card: GreetingCard): ContentValues {
        // A card without an address stores an empty string, not null, in the address column.
        val addressUuid =  card.address?.uuid ?: ""
        var jsonCaption: String? = null
        // JSON is built only for non-null lists, so a null captions or messages list leaves the
        // value null when it reaches putIfNotEmpty.
        if (card.captions != null) {
            jsonCaption = gson.toJson(card.captions)
        }
        var jsonMessage: String? = null
        if (card.messages != null) {
            jsonMessage = gson.toJson(card.messages)
        }
        val contentValues = ContentValues()
        contentValues.put("order_uuid", card.orderUuid)
        contentValues.put("serial_id", card.serialId)
        contentValues.put("uuid", card.uuid)
        contentValues.put("created", card.created)
        contentValues.put("RenderedFullStickerLayerPath", card.fullStickerLayerPath)
        contentValues.put("RenderedThumbStickerLayerPath", card.thumbStickerLayerPath)
        putIfNotEmpty(contentValues, "thumb_image", card.frontImageThumbUrl)
        putIfNotEmpty(contentValues, "front_bitmap", card.frontImageThumbPath)
        putIfNotEmpty(contentValues, "image", card.frontImageFullUrl)
        putIfNotEmpty(contentValues, "RenderedImagePath", card.frontImageFullPath)
        putIfNotEmpty(contentValues, "inside_image", card.insideImageUrl)
        contentValues.put("gcCardSender", card.sender)
        contentValues.put("status", card.status)
        contentValues.put("nameWasCropped", card.quantity)
        // A zero modified time is left out, so an update keeps the stored last_modified instead of
        // overwriting it with 0.
        if (card.modified != 0L) {
            contentValues.put("last_modified", card.modified)
        }
        contentValues.put("product_type", "GC")
        contentValues.put("is_hidden", if (card.isHidden) 1 else 0)
        contentValues.put("template_uuid", card.templateUuid)
        contentValues.put("address", addressUuid)
        contentValues.put("type", card.type)
        contentValues.put("is_landscape", if (card.isLandscape) 1 else 0)
        putIfNotEmpty(contentValues, "caption", jsonCaption)
        putIfNotEmpty(contentValues, "message", jsonMessage)
        contentValues.put("product_uuid", card.productUuid)
        contentValues.put("shipment_method_uuid", card.shipmentMethodUuid)
        contentValues.put("server_uuid", card.serverUuid)
        // These four columns are written only when set, so on an update a null field leaves the
        // existing column value in place.
        if (card.handwritingStyle != null) {
            contentValues.put("handwriting_style", card.handwritingStyle.uuid)
        }
        if (card.insideColour != null) {
            contentValues.put("inside_colour", card.insideColour.uuid)
        }
        if (card.messageTemplate != null) {
            contentValues.put("message_template", card.messageTemplate.uuid)
        }
        if (card.postageDate != null) {
            contentValues.put("postageDate", card.postageDate)
        }

        return contentValues
    }
}
