/*
 * Turns a Canvas into a canvases row for StorIO puts, building on BaseProductPutResolver, to which
 * it supplies the uuid and order_uuid column names. Address and postage date are written only when
 * they are set, and several optional strings go through putIfNotEmpty. Updates find the row by
 * server_uuid once the canvas has one, and by the local uuid before that.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.objecttypes.products.Canvas
import com.jalmevel.android.utils.StringUtils

class CanvasPutResolver : BaseProductPutResolver<Canvas>() {
    override fun getUuidKey() = "uuid"
    override fun getOrderUuidKey() = "order_uuid"

    override fun mapToContentValues(canvas: Canvas): ContentValues {
        val contentValues = ContentValues()

        contentValues.put("uuid", canvas.uuid)
        contentValues.put("order_uuid", canvas.orderUuid)
        // Address and postage are left out of the values when null, so an update leaves those
        // columns untouched instead of clearing them. Only the address uuid is stored.
        if(canvas.address != null){
            contentValues.put("address", canvas.address.uuid)
        }
        if(canvas.postageDate != null) {
            contentValues.put("postage", canvas.postageDate)
        }
        // Booleans are stored as 1 or 0, matching the > 0 test in CanvasGetResolver.
        contentValues.put("is_landscape", if (canvas.isLandscape) 1 else 0)
        contentValues.put("size", canvas.size)
        contentValues.putIfNotEmpty("image_path", canvas.imagePath)
        contentValues.putIfNotEmpty("image_url", canvas.imageUrl)
        contentValues.putIfNotEmpty("thumb_path", canvas.thumbPath)
        contentValues.putIfNotEmpty("thumb_url", canvas.thumbUrl)
        contentValues.put("status", canvas.status)
        contentValues.put("server_uuid", canvas.serverUuid)
        contentValues.put("product_uuid", canvas.productUuid)
        contentValues.put("serial_id", canvas.serialId)
        contentValues.put("is_hidden", if (canvas.isHidden) 1 else 0)
        contentValues.putIfNotEmpty("shipment_method_uuid", canvas.shipmentMethodUuid)
        // When the canvas has no gift box, the safe call yields null for the gift box uuid.
        contentValues.putIfNotEmpty("gift_box_variant_uuid", canvas.giftBox?.uuid)
        contentValues.putIfNotEmpty("gift_box_message", canvas.giftBoxMessage)
        return contentValues
    }

    override fun mapToInsertQuery(canvas: Canvas): InsertQuery {
        return InsertQuery.builder().table("canvases").build()
    }

    override fun mapToUpdateQuery(canvas: Canvas): UpdateQuery {
        // For example, with serverUuid "" the clause is "uuid = ?" with canvas.uuid, and with
        // serverUuid "s1" it is "server_uuid = ?" with "s1". Both lines run the same isEmpty test,
        // so the clause and its argument always agree.
        val whereCause = if (StringUtils.isEmpty(canvas.serverUuid)) "uuid = ?" else "server_uuid = ?"
        val whereArg = if (StringUtils.isEmpty(canvas.serverUuid)) canvas.uuid else canvas.serverUuid

        return UpdateQuery.builder()
                .table("canvases")
                .where(whereCause)
                .whereArgs(whereArg)
                .build()
    }
}
