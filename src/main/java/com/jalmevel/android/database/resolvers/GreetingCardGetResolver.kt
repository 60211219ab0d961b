/*
 * Turns one cards-table row into a GreetingCard. Columns are read by name and fed to the
 * GreetingCard builder, captions and messages are decoded from JSON text, and the handwriting
 * style is normalised before building. The column names mirror those GreetingCardPutResolver
 * writes, including quantity stored in the nameWasCropped column.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.kotlin.getInt
import com.jalmevel.android.utils.kotlin.getLong
import com.jalmevel.android.utils.kotlin.getString

/**
 * Resolver to get a GreetingCard object from a cursor
 */
class GreetingCardGetResolver : DefaultGetResolver<GreetingCard>() {

    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): GreetingCard {
        val uuid = c.getString("uuid")
        val orderUuid = c.getString("order_uuid")
        var handwritingStyle = c.getString("handwriting_style")
        val caption = c.getString("caption")
        val message = c.getString("message")
        // Both columns share one decoder because messages are stored in the same GCText JSON form
        // as captions.
        val captions = getCaptionList(caption)
        val messages = getCaptionList(message)

        // An empty value becomes Montserrat_Light_TTF. A value that isOldFont recognises is
        // replaced by mapOldFonts, or by Montserrat_Light_TTF when that returns null. Any other
        // value is kept as read.
        if (!StringUtils.isEmpty(handwritingStyle)) {
            if (DefaultHandwritingStylesData.isOldFont(handwritingStyle)) {
                handwritingStyle = DefaultHandwritingStylesData.mapOldFonts(handwritingStyle)
                    ?: "Montserrat_Light_TTF"
            }
        } else {
            handwritingStyle = "Montserrat_Light_TTF"
        }

        // The two flags are decoded differently: is_hidden is true for any positive value, while
        // is_landscape is true only for exactly 1, so a stored 2 reads as hidden but not
        // landscape. Timestamps and serial_id are read as longs, and type and quantity as ints.
        return GreetingCard.newBuilder()
            .uuid(uuid)
            .serialId(c.getLong("serial_id"))
            .orderUuid(orderUuid)
            .serverUuid(c.getString("server_uuid"))
            .created(c.getLong("created"))
            .modified(c.getLong("last_modified"))
            .frontImageThumbPath(c.getString("front_bitmap"))
            .frontImageThumbUrl(c.getString("thumb_image"))
            .frontImageFullPath(c.getString("RenderedImagePath"))
            .frontImageFullUrl(c.getString("image"))
            .insideImageUrl(c.getString("inside_image"))
            .status(c.getString("status"))
            .isHidden(c.getInt("is_hidden") > 0)
            .templateUuid(c.getString("template_uuid"))
            .addressUuid(c.getString("address"))
            .type(c.getInt("type"))
            .captions(captions)
            .messages(messages)
            .isLandscape(c.getInt("is_landscape") == 1)
            .handwritingStyleUuid(handwritingStyle)
            .insideImageUrl(c.getString("inside_image"))
            .sender(c.getString("gcCardSender"))
            .productUuid(c.getString("product_uuid"))
            .shipmentMethodUuid(c.getString("shipment_method_uuid"))
            .insideColourUuid(c.getString("inside_colour"))
            .messageTemplateUuid(c.getString("message_template"))
            .quantity(c.getInt("nameWasCropped"))
            .postageDate(c.getLong("postageDate"))
            .fullStickerLayerPath(c.getString("RenderedFullStickerLayerPath"))
            .thumbStickerLayerPath(c.getString("RenderedThumbStickerLayerPath"))
            .build()
    }

    /**
     * Decodes a JSON array of GCText with Gson. Empty input and any parse exception both yield an
     * empty list, so a malformed caption column never fails the whole row read.
     */
    private fun getCaptionList(json: String?): List<GreetingCard.GCText> {
        var ret: List<GreetingCard.GCText>
        try {
            if (StringUtils.isEmpty(json)) {
                return emptyList<GreetingCard.GCText>()
            }
            val gson = Gson()
            ret = gson.fromJson(json, object : TypeToken<ArrayList<GreetingCard.GCText>>() {}.type)
        } catch (e: Exception) {
            ret = emptyList<GreetingCard.GCText>()
        }

        return ret
    }
}
