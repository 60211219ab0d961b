/*
 * Holds per-product display and editing settings parsed from JSON by Gson, with each annotation
 * binding a property to its JSON key. It implements Serializable so whole instances can be written
 * with Java object serialization.
 */
package com.jalmevel.android.modules.network.data.entities.product.display_info

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson builds the object
 * through it, and any key absent from the JSON keeps its default. For example, a missing
 * allowStampChange stays true and a missing lockedIllustrationUUID stays null. Several properties
 * differ from their keys: productTitleKey fills productTitle, hiddenButtons fills controlButtons
 * and noButtonsMessage fills noButtonsDescription. A property can therefore be renamed without
 * changing the JSON it reads, as long as its annotation keeps the key.
 */
data class ApiProductDisplayInfo(
        @SerializedName("productHandle") var productHandle: String = "",
        @SerializedName("productTitleKey") var productTitle: String = "",
        @SerializedName("productPluralTitleKey") var productPluralTitle: String = "",
        @SerializedName("flowTitleKey") var flowTitle: String = "",
        @SerializedName("defaultTextLayoutHandle") var defaultTextLayout: String = "",
        @SerializedName("defaultMessagesForTextLayouts") var defaultMessagesForTextLayouts: Map<String, List<String>> = emptyMap(),
        @SerializedName("defaultFlapColour") var defaultFlapColour: String = "",
        @SerializedName("defaultTemplateHandle") var defaultTemplateHandle: String = "",

        @SerializedName("showBundledTemplateGroup") var shouldShowBundledTemplateGroup: Boolean = true,
        @SerializedName("hiddenButtons") var controlButtons: Map<String, Boolean> = emptyMap(),
        @SerializedName("allowTemplateChange") var allowTemplateChange: Boolean = true,
        @SerializedName("allowStampChange") var allowStampChange: Boolean = true,
        @SerializedName("allowMapChange") var allowMapChange: Boolean = true,
        @SerializedName("allowMessageChange") var allowMessageChange: Boolean = true,
        @SerializedName("noButtonsMessage") var noButtonsDescription: String = "",
        @SerializedName("lockFirstIllustration") var lockFirstIllustration: Boolean = false,
        @SerializedName("lockedIllustrationUUID") var lockedIllustrationUUID: String? = null,


        @SerializedName("defaultMessage") var defaultMessage: String = "",
        @SerializedName("defaultCaptionMessage") var defaultCaptionMessage: String = "",
        @SerializedName("mapPlaceholderUrl") var mapPlaceholderUrl: String = "",
        @SerializedName("mapLocationDescription") var mapTextDescription: String = "",
        @SerializedName("defaultFontId") var defaultFontId: String = "",
        @SerializedName("envelopeBackUrl") var envelopeBackUrl: String = "",
        @SerializedName("startAsPortrait") var startAsPortrait: Boolean? = true,
        @SerializedName("textEditorConfig") var textEditorConfig: String = ""

) : Serializable
