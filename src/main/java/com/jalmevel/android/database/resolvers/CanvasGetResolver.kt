/*
 * Maps a canvases row back to a Canvas for StorIO reads, with one column for each builder setter.
 * Integer flag columns become booleans. The address and gift box columns hold only uuids, not the
 * full objects.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.objecttypes.products.Canvas

class CanvasGetResolver : DefaultGetResolver<Canvas>() {
    /**
     * CanvasPutResolver stores is_landscape and is_hidden as 1 or 0, and any value above zero
     * reads back as true.
     */
    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): Canvas {

        // The address column feeds addressUuid and gift_box_variant_uuid feeds giftBoxUuid, which
        // mirrors the put side storing canvas.address.uuid and canvas.giftBox?.uuid.
        return Canvas.newBuilder()
                .uuid(c.getString(c.getColumnIndex("uuid")))
                .orderUuid(c.getString(c.getColumnIndex("order_uuid")))
                .serverUuid(c.getString(c.getColumnIndex("server_uuid")))
                .productUuid(c.getString(c.getColumnIndex("product_uuid")))
                .shipmentMethodUuid(c.getString(c.getColumnIndex("shipment_method_uuid")))
                .addressUuid(c.getString(c.getColumnIndex("address")))
                .postageDate(c.getLong(c.getColumnIndex("postage")))
                .isLandscape(c.getInt(c.getColumnIndex("is_landscape")) > 0)
                .imagePath(c.getString(c.getColumnIndex("image_path")))
                .imageUrl(c.getString(c.getColumnIndex("image_url")))
                .thumbPath(c.getString(c.getColumnIndex("thumb_path")))
                .thumbUrl(c.getString(c.getColumnIndex("thumb_url")))
                .size(c.getInt(c.getColumnIndex("size")))
                .status(c.getString(c.getColumnIndex("status")))
                .serialId(c.getLong(c.getColumnIndex("serial_id")))
                .isHidden(c.getInt(c.getColumnIndex("is_hidden")) > 0)
                .giftBoxUuid(c.getString(c.getColumnIndex("gift_box_variant_uuid")))
                .giftBoxMessage(c.getString(c.getColumnIndex("gift_box_message")))
                .build()

    }
}
