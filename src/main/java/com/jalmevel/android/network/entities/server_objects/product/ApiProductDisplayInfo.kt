/*
 * Holds a product's display and editor settings as Gson reads them from JSON, with several string
 * fields starting out as translation keys. translate() swaps those keys, and every message in the
 * per-layout default message lists, for text from the TranslationManager, writing the results back
 * into the same object. Handles, URLs, IDs, the flap colour and the boolean flags are left
 * untouched.
 */
package com.jalmevel.android.network.entities.server_objects.product

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.network.entities.responses.product.Configurations
import com.jalmevel.android.utils.translation.Translatable
import com.jalmevel.android.utils.translation.TranslationManager
import java.io.Serializable

class ApiProductDisplayInfo : Translatable, Serializable {
    @SerializedName("productHandle")
    var productHandle = ""

    /**
     * Read from "productTitleKey", so it holds a key until translate() replaces it with its text.
     */
    @SerializedName("productTitleKey")
    var productTitle = ""

    @SerializedName("productPluralTitleKey")
    var productPluralTitle = ""

    @SerializedName("flowTitleKey")
    var flowTitle = ""

    @SerializedName("defaultTextLayoutHandle")
    var defaultTextLayout = ""

    // Map from text layout handle to its list of default messages
    @SerializedName("defaultMessagesForTextLayouts")
    var defaultMessagesForTextLayouts: Map<String, List<String>> = emptyMap()

    @SerializedName("defaultFlapColour")
    var defaultFlapColour = ""

    @SerializedName("defaultTemplateHandle")
    var defaultTemplateHandle = ""

    @SerializedName("showBundledTemplateGroup")
    var shouldShowBundledTemplateGroup = true

    /**
     * Read from the "hiddenButtons" key even though the field is named controlButtons.
     */
    @SerializedName("hiddenButtons")
    var controlButtons: Map<String, Boolean> = emptyMap()

    @SerializedName("allowTemplateChange")
    var allowTemplateChange = true

    @SerializedName("allowStampChange")
    var allowStampChange = true

    @SerializedName("noButtonsMessage")
    var noButtonsDescription = ""

    @SerializedName("defaultMessage")
    var defaultMessage : String = ""

    @SerializedName("defaultCaptionMessage")
    var defaultCaptionMessage : String = ""

    @SerializedName("lockFirstIllustration")
    var lockFirstIllustration : Boolean = false

    @SerializedName("mapPlaceholderUrl")
    var mapPlaceholderUrl : String = ""

    @SerializedName("mapLocationDescription")
    var mapTextDescription : String = ""

    @SerializedName("defaultFontId")
    var defaultFontId : String = ""

    @SerializedName("envelopeBackUrl")
    var envelopeBackUrl : String = ""

    /**
     * Nullable, unlike the other flags, so a JSON null can leave it null and readers must allow
     * for that.
     */
    @SerializedName("startAsPortrait")
    var startAsPortrait : Boolean? = false

    @SerializedName("textEditorConfig")
    var textEditorConfig : String = ""

    /**
     * Has no SerializedName and is never set in this class, so it stays null here.
     */
    var textEditorConfigurations : Configurations? = null

    override fun translate(translator: TranslationManager) {
        // Builds a new map because the field is a read-only Map; e.g. {"L1": ["k1", "k2"]} becomes
        // {"L1": [translate("k1"), translate("k2")]}.
        val newDefaultMessages = mutableMapOf<String, MutableList<String>>()
        defaultMessagesForTextLayouts.forEach { (t, u) ->
            newDefaultMessages[t] = u.map { translator.translate(it) }.toMutableList()
        }
        flowTitle = translator.translate(flowTitle)
        productTitle = translator.translate(productTitle)
        productPluralTitle = translator.translate(productPluralTitle)
        noButtonsDescription = translator.translate(noButtonsDescription)
        defaultMessage = translator.translate(defaultMessage)
        defaultCaptionMessage = translator.translate(defaultCaptionMessage)
        mapTextDescription = translator.translate(mapTextDescription)
        // Swaps in the translated map last, after the seven string fields above.
        defaultMessagesForTextLayouts = newDefaultMessages
    }

}
