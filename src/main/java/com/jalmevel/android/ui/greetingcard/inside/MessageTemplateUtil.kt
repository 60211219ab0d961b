package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.products.GreetingCard.GCText
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.products.info.ProductOption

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
}
