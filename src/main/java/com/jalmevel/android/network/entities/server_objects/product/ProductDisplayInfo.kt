/*
 * Holds the display and editing settings the server sends for one product: titles, default layouts
 * and messages, colour, template, font and map defaults, and flags that allow or lock edits. Gson
 * fills each field by its JSON key, and several keys differ from the property names, for example
 * hiddenButtons maps to controlButtons. After parsing, translate replaces the title, description
 * and message values with text from the given Translator. Each call translates the current values
 * again, so a second call passes already translated text to the translator.
 */
package com.jalmevel.android.network.entities.server_objects.product

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.network.entities.responses.product.TextEditorConfigurations
import java.io.Serializable

class ProductDisplayInfo(
    @SerializedName("productHandle")
    var productHandle: String = "",
    @SerializedName("productTitleKey")
    var productTitle: String = "",
    @SerializedName("productPluralTitleKey")
    var productPluralTitle: String = "",
    @SerializedName("flowTitleKey")
    var flowTitle: String = "",
    @SerializedName("defaultTextLayoutHandle")
    var defaultTextLayout: String = "",
    @SerializedName("defaultMessagesForTextLayouts")
    var defaultMessagesForTextLayouts: Map<String, List<String>> = mapOf(),
    @SerializedName("defaultFlapColour")
    var defaultFlapColour: String = "",
    @SerializedName("defaultTemplateHandle")
    var defaultTemplateHandle: String = "",
    @SerializedName("showBundledTemplateGroup")
    var shouldShowBundledTemplateGroup: Boolean = true,
    @SerializedName("hiddenButtons")
    var controlButtons: Map<String, Boolean> = mapOf(),
    @SerializedName("allowTemplateChange")
    var allowTemplateChange: Boolean = true,
    @SerializedName("allowStampChange")
    var allowStampChange: Boolean = true,
    @SerializedName("allowMapChange")
    var allowMapChange: Boolean = true,
    @SerializedName("allowMessageChange")
    var allowMessageChange: Boolean = true,
    @SerializedName("noButtonsMessage")
    var noButtonsDescription: String = "",
    @SerializedName("lockFirstIllustration")
    var lockFirstIllustration: Boolean = false,
    @SerializedName("lockedIllustrationUUID")
    var lockedIllustrationUUID: String? = null,
    @SerializedName("defaultMessage")
    var defaultMessage: String = "",
    @SerializedName("defaultCaptionMessage")
    var defaultCaptionMessage: String = "",
    @SerializedName("mapPlaceholderUrl")
    var mapPlaceholderUrl: String = "",
    @SerializedName("mapLocationDescription")
    var mapTextDescription: String = "",
    @SerializedName("defaultFontId")
    var defaultFontId: String = "",
    @SerializedName("envelopeBackUrl")
    var envelopeBackUrl: String = "",
    @SerializedName("startAsPortrait")
    var startAsPortrait: Boolean? = true,
    @SerializedName("textEditorConfig")
    var textEditorConfig: String = "",
    var textEditorConfigurations: TextEditorConfigurations? = null
) : Translatable, Serializable {

    // Builds a new map of translated per-layout message lists and assigns it only at the end, so
    // the map being iterated is never changed during the loop. For example, {"a": ["k1", "k2"]}
    // becomes {"a": [translate("k1"), translate("k2")]}.
    override fun translate(translator: Translator) {
        val messages: MutableMap<String, List<String>> = mutableMapOf()
        // The layout handles used as keys are copied unchanged, and only the message strings go
        // through the translator.
        for ((key, messagesForLayout) in defaultMessagesForTextLayouts) {
            val updatedMessages = mutableListOf<String>()
            messagesForLayout.forEach { updatedMessages.add(translator.translate(it)) }
            messages[key] = updatedMessages
        }
        // Each user-facing string is replaced in place. Handles, URLs, the font id and the text
        // editor config string are left as they are.
        flowTitle = translator.translate(flowTitle)
        productTitle = translator.translate(productTitle)
        productPluralTitle = translator.translate(productPluralTitle)
        noButtonsDescription = translator.translate(noButtonsDescription)
        defaultMessage = translator.translate(defaultMessage)
        defaultCaptionMessage = translator.translate(defaultCaptionMessage)
        mapTextDescription = translator.translate(mapTextDescription)
        // The field's type is a read-only Map, so the translated map is built separately and then
        // swapped in as a whole.
        defaultMessagesForTextLayouts = messages
    }
}
