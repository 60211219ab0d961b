/*
 * Checks whether greeting-card message texts fit the fields of a message template, and trims them
 * until they do. Both public methods load one typeface for the chosen handwriting style, walk the
 * template's fields, build Params for each field, and ask doesMessageFitField. That method turns
 * the field's viewport fractions into a pixel box for the current orientation and leaves the text
 * measurement to TextSizeHelper. The held Context is used only to reach the font assets.
 */
package com.jalmevel.android.ui.greetingcard.inside

import android.content.Context
import android.graphics.Typeface
import com.jalmevel.android.graphics.TextSizeHelper
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.modules.network.data.entities.product.options.ApiMessageField as MessageField
import com.jalmevel.android.objecttypes.products.GreetingCard.GCText
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.objecttypes.templates.ViewportSpec
import com.jalmevel.android.ui.greetingcard.inside.MessageFieldView.Params

class MessageTemplateFitter (private var mContext: Context) {
    /**
     * Box example: card 1000x600 with viewport fractions 0.8 by 0.5 gives a 800x300 area; padding
     * is 25, so the helper measures within 750 wide and 300 high with padding 50.
     */
    private fun doesMessageFitField(params: MessageFieldView.Params, typeface: Typeface, message: String = "", isLandscape: Boolean): Boolean {
        val viewportSpec = getViewportSpec(params.field, isLandscape)

        // calculate initial parameters
        val padding: Int
        // Padding is taken from the whole card width, not from the field's width, and is applied
        // twice on each axis below.
        padding = (params.width * 0.025).toInt()
        val width = (viewportSpec.width * params.width).toInt()
        val height1 = (viewportSpec.height * params.height).toInt()
        val sizeHelper = TextSizeHelper.newBuilder()
                .width(width - padding * 2)
                .height(height1)
                .typeface(typeface)
                .padding(padding * 2)
                .build()
        val textSize: Float
        if (params.handwritingStyle == null) {
            // Text size without a style, for example 1000x600 and textSizeValue 0.05 gives 600 *
            // 0.05 = 30.
            textSize = Math.min(params.height, params.width) * params.field.textSizeValue
        } else {
            // With a style the style's gcText factor also scales the size and the result is
            // rounded: gcText 1.2 on the same card gives round(1.2 * 0.05 * 600) = 36.
            textSize = (Math.round(params.handwritingStyle!!.gcText * params.field.textSizeValue * Math.min(params.height, params.width))).toFloat()
        }

        return sizeHelper.doesGCTextFit(message, textSize, false)
    }

    private fun getStyleTypeface(context: Context, style: HandwritingStyle?): Typeface {
        // A null style falls back to the bundled Montserrat Light font; otherwise the style's own
        // font file is loaded from the assets' fonts folder.
        val fontPath = if (style == null) "fonts/Montserrat-Light.otf" else "fonts/" + style.fontFile
        return Typeface.createFromAsset(context.assets, fontPath)
    }

    /**
     * @param field the field the viewport will be calculated for
     * @return calculated viewport spec for a given field
     */
    private fun getViewportSpec(field: MessageField?, isLandscape: Boolean): ViewportSpec {
        // A missing field or an empty viewport list for the orientation is treated as a broken
        // template and stops the caller with an exception.
        if (field == null) {
            throw IllegalStateException("MessageField is required")
        }
        var viewportGroup: List<Float>

        viewportGroup = when (isLandscape) {
            true -> field.viewports.landscape
            false -> field.viewports.portrait
        }

        if (viewportGroup.isEmpty()) {
            throw IllegalStateException("ViewportGroup can't be empty")
        }

        // The first four numbers of the chosen viewport list fill the spec; its other arguments
        // are fixed nulls, false and zeros.
        return ViewportSpec(null, null, null, false, viewportGroup[0],
                viewportGroup[1], 0f, 0f, viewportGroup[2], viewportGroup[3])
    }

    /**
     * Always returns four texts at indexes 0 to 3. Slots with no matching template field stay
     * empty. Each field's text is looked up by field.index, so that index must exist in messages.
     * Characters are dropped from the end one at a time, with a new measurement after each, until
     * the text fits. For example, "Hello" that is too long but fits as "Hell" comes back as
     * "Hell". A text where even one character does not fit comes back empty.
     */
    fun cropMessagesToFitTemplate(template: ProductOption,
                                  messages: List<GCText>,
                                  cardWidth: Int,
                                  cardHeight: Int,
                                  isLandscape: Boolean,
                                  style: HandwritingStyle?): List<GCText> {
        val typeface1 = getStyleTypeface(mContext, style)
        val fields: List<MessageField> = template.payload?.fields ?: emptyList()
        val croppedMessages = mutableListOf(
                GCText(0, "", 1),
                GCText(1, "", 1),
                GCText(2, "", 1),
                GCText(3, "", 1)
        )

        for (field in fields) {
            val params = Params(field, cardWidth, cardHeight, isLandscape,
                    false, field.isBold, false,
                    handwritingStyle = style)

            var text: String = messages.get(field.index).text
            while (!doesMessageFitField(
                            params = params,
                            typeface = typeface1,
                            message = text,
                            isLandscape = isLandscape
                    ) && text.isNotEmpty()) {
                text = text.substring(0, text.length - 1)
            }
            croppedMessages.get(field.index).text = text
        }
        return croppedMessages
    }

    /**
     * Stops at the first field whose text does not fit and returns false. A template with no
     * payload or no fields returns true. Note that style comes before isLandscape here, the
     * reverse of cropMessagesToFitTemplate.
     */
    fun doesMessagesFitTemplate(template: ProductOption,
                                messages: List<GCText>,
                                cardWidth: Int,
                                cardHeight: Int,
                                style: HandwritingStyle?,
                                isLandscape: Boolean): Boolean {
        val fields: List<MessageField> = template.payload?.fields ?: emptyList()
        val typeface = getStyleTypeface(mContext, style)
        for (field in fields) {
            val params = Params(field, cardWidth, cardHeight, isLandscape,
                    false, field.isBold, false,
                    handwritingStyle = style)
            val text = messages.get(field.index).text
            if (!doesMessageFitField(
                            params = params,
                            typeface = typeface,
                            message = text,
                            isLandscape = isLandscape
                    )) {
                return false
            }
        }
        return true
    }

}
