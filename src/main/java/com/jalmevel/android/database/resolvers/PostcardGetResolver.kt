/*
 * Maps one row of the cards table to a Postcard. Each column is read by name, most null text
 * becomes an empty string, and integer flags become booleans. Editor settings stored as JSON are
 * parsed back into EditorValues. It is the read side of PostcardPutResolver, so a column the
 * writer leaves unset comes back here as an empty string or a default, not as an error.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData
import com.jalmevel.android.objecttypes.products.EditorValues
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.utils.StringUtils

class PostcardGetResolver : DefaultGetResolver<Postcard>() {
    /**
     * Returns EditorValues.defaultValues both when the stored text is null or empty and when Gson
     * throws while parsing it, so a bad editor_values column does not fail the whole row.
     */
    private fun getEditorValues(editorString: String?): EditorValues {
        return try {
            if (StringUtils.isEmpty(editorString))
                EditorValues.defaultValues
            else
                Gson().fromJson<EditorValues>(editorString, object : TypeToken<EditorValues>() {

                }.type)
        }
        catch (e: Exception) {
            EditorValues.defaultValues
        }

    }

    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): Postcard {

        // An empty style falls back to Montserrat_Light_TTF, and a value that
        // DefaultHandwritingStylesData.isOldFont accepts is replaced by its mapOldFonts result.
        // Any other value passes through unchanged.
        var handwritingStyle = c.getString(c.getColumnIndex("handwriting_style"))

        if (StringUtils.isEmpty(handwritingStyle)) {
            handwritingStyle = "Montserrat_Light_TTF"
        }
        else if (DefaultHandwritingStylesData.isOldFont(handwritingStyle)) {
            handwritingStyle = DefaultHandwritingStylesData.mapOldFonts(handwritingStyle)
        }

        // Coordinates are stored as text. A null column gives 0F, and otherwise the string is
        // parsed with toFloat, so "51.5" becomes 51.5F.
        val latitude = c.getString(c.getColumnIndex("MapLatitude"))?.toFloat() ?: 0F
        val longitude = c.getString(c.getColumnIndex("MapLongitude"))?.toFloat() ?: 0F
        val editorValuesString = c.getString(c.getColumnIndex("editor_values"))
        // Some columns are read without ?: "" and may be null: uuid, order_uuid, address, status,
        // product_uuid, shipment_method_uuid and editor_values. Every other text column below maps
        // null to an empty string.
        val uuid = c.getString(c.getColumnIndex("uuid"))
        val orderUuid = c.getString(c.getColumnIndex("order_uuid"))
        val address = c.getString(c.getColumnIndex("address"))
        val serialId = c.getLong(c.getColumnIndex("serial_id"))
        val serverUuid = c.getString(c.getColumnIndex("server_uuid")) ?: ""
        val created = c.getLong(c.getColumnIndex("created"))
        val fullStickerLayerPath = c.getString(c.getColumnIndex("RenderedFullStickerLayerPath")) ?: ""
        val thumbStickerLayerPath = c.getString(c.getColumnIndex("RenderedThumbStickerLayerPath")) ?: ""
        val frontImageFullPath = c.getString(c.getColumnIndex("RenderedImagePath")) ?: ""
        val frontImageFullUrl = c.getString(c.getColumnIndex("image")) ?: ""
        val frontImageSmallPath = c.getString(c.getColumnIndex("front_bitmap")) ?: ""
        val frontImageSmallUrl = c.getString(c.getColumnIndex("thumb_image")) ?: ""
        val backImagePath = c.getString(c.getColumnIndex("RenderedMessageImagePath")) ?: ""
        val backImageUrl = c.getString(c.getColumnIndex("inside_image")) ?: ""
        val stampImagePath = c.getString(c.getColumnIndex("RenderedStampPath")) ?: ""
        val stampUrl = c.getString(c.getColumnIndex("StampURL")) ?: ""
        val stampImage = c.getString(c.getColumnIndex("StampImage")) ?: ""
        val mapUrl = c.getString(c.getColumnIndex("MapUrl")) ?: ""
        val mapPath = c.getString(c.getColumnIndex("MapUri")) ?: ""
        val mapInfo = c.getString(c.getColumnIndex("MapInfoText")) ?: ""
        val dateTime = c.getString(c.getColumnIndex("MapDateTime")) ?: ""
        // MapShow treats any non-zero value as true, while is_hidden and is_landscape below need a
        // value above zero. So a stored -1 means the map is shown but the card is not hidden.
        val showMap = c.getInt(c.getColumnIndex("MapShow")) != 0
        val message = c.getString(c.getColumnIndex("message")) ?: ""
        val caption = c.getString(c.getColumnIndex("caption")) ?: ""
        val status = c.getString(c.getColumnIndex("status"))
        val modified = c.getLong(c.getColumnIndex("last_modified"))
        val postageDate = c.getLong(c.getColumnIndex("postageDate"))
        val hidden = c.getInt(c.getColumnIndex("is_hidden")) > 0
        val templateUuid = c.getString(c.getColumnIndex("template_uuid")) ?: ""
        val type = c.getInt(c.getColumnIndex("type"))
        val productUuid = c.getString(c.getColumnIndex("product_uuid"))
        val shipmentMethodUuid = c.getString(c.getColumnIndex("shipment_method_uuid"))
        val isLandscape = c.getInt(c.getColumnIndex("is_landscape")) > 0

        val editorValues = getEditorValues(editorValuesString)

        // The address and StampImage columns hold UUIDs, so they fill addressUuid and
        // stampImageUuid rather than full objects. PostcardPutResolver writes those UUIDs from
        // pc.address and pc.stampImage.
        return Postcard(
            uuid = uuid,
            serverUuid = serverUuid,
            orderUuid = orderUuid,
            productUuid = productUuid,
            shipmentMethodUuid = shipmentMethodUuid,
            serialId = serialId,
            created = created,
            modified = modified,
            postageDate = postageDate,
            message = message,
            status = status,
            hidden = hidden,
            templateUuid = templateUuid,
            addressUuid = address,
            type = type,
            caption = caption,
            isLandscape = isLandscape,
            handwritingStyleUuid = handwritingStyle,
            fullStickerLayerPath = fullStickerLayerPath,
            thumbStickerLayerPath = thumbStickerLayerPath,
            frontImageFullPath = frontImageFullPath,
            frontImageFullUrl = frontImageFullUrl,
            frontImageSmallPath = frontImageSmallPath,
            frontImageSmallUrl = frontImageSmallUrl,
            backImagePath = backImagePath,
            backImageUrl = backImageUrl,
            stampImagePath = stampImagePath,
            stampUrl = stampUrl,
            stampImageUuid = stampImage,
            latitude = latitude,
            longitude = longitude,
            mapInfo = mapInfo,
            mapPath = mapPath,
            mapUrl = mapUrl,
            dateTime = dateTime,
            showMap = showMap,
            editorValues = editorValues
        )
    }
}
