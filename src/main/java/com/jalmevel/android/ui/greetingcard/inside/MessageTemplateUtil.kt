package com.jalmevel.android.ui.greetingcard.inside

import android.content.Context
import android.graphics.Typeface
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.entities.product.options.ApiMessageField as MessageField
import com.jalmevel.android.objecttypes.products.GreetingCard.GCText
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.objecttypes.templates.ViewportSpec

class MessageTemplateUtil {

    /**
     * Gives four empty texts when the product has no default messages, or when none match the
     * template handle.
     */
    fun getDefaultMessages(product: Product, messageTemplate: ProductOption): List<GCText> {
        val gcTextArray = getEmptyMessages()
        var defaultTexts = listOf("", "", "", "")
        val defaultMessagesForTextLayouts = product.productDisplayInfo?.defaultMessagesForTextLayouts ?: emptyMap()

        /* get same default texts depends on card layout */
        if (defaultMessagesForTextLayouts.isNotEmpty()) {
            // Only an entry whose key equals the template handle is used; without a match the
            // texts stay empty.
            for ((key, value) in defaultMessagesForTextLayouts) {
                if (key == messageTemplate.payload.handle) {
                    defaultTexts = value
                }
            }
        } else {
            return gcTextArray
        }

        // The matched list must have at least four entries, or this indexing throws.
        gcTextArray[0].text = defaultTexts[0]
        gcTextArray[1].text = defaultTexts[1]
        gcTextArray[2].text = defaultTexts[2]
        gcTextArray[3].text = defaultTexts[3]

        /* replace {SENDER} by user first name */
        val userFirstName = TNAccountManager().userFirstName
        for (gcText in gcTextArray) {
            // Every "{SENDER}" placeholder is replaced, not just the first.
            gcText.text = gcText.text.replace("{SENDER}", userFirstName)
        }

        return gcTextArray
    }

    fun getEmptyMessages(): List<GCText> = listOf(
            GCText(0, "", 1),
            GCText(1, "", 1),
            GCText(2, "", 1),
            GCText(3, "", 1)
    )

    /**
     * The field's viewport for the orientation: left, top, width and height as fractions of the
     * card, the first four values of its viewport group.
     */
    fun getViewportSpec(field: MessageField?, isLandscape: Boolean): ViewportSpec {
        if (field == null) {
            throw IllegalStateException("MessageField is required")
        }
        val viewportGroup = if (isLandscape) field.viewports.landscape else field.viewports.portrait
        if (viewportGroup.isEmpty()) {
            throw IllegalStateException("ViewportGroup can't be empty")
        }
        return ViewportSpec(null, null, null, false, viewportGroup[0],
                viewportGroup[1], 0f, 0f, viewportGroup[2], viewportGroup[3])
    }

    /**
     * A copy of the spec moved to another left edge and width, for one half of a split field.
     */
    fun getViewportSpecCopy(spec: ViewportSpec, left: Float = spec.left, width: Float = spec.width): ViewportSpec =
            spec.copy(left = left, width = width)

    /**
     * The font used when no handwriting style is chosen.
     */
    fun getDefaultTypeFace(context: Context): Typeface =
            Typeface.createFromAsset(context.assets, "fonts/Montserrat-Light.otf")
}
