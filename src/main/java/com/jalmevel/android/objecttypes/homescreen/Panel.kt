/*
 * Holds one home-screen panel's media, texts, call-to-action and nested child panels as a
 * serializable value, and translates its visible strings in place through a Translator. Because
 * translate reassigns the var fields, a panel and its nested panels are changed by the call rather
 * than copied.
 */
package com.jalmevel.android.objecttypes.homescreen

import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import java.io.Serializable

@Suppress("KDocMissingDocumentation")
data class Panel(
    val uuid: String = "",
    val handle: String = "",
    val imageUrl: String = "",
    val altImageUrl: String = "",
    val downloadedImageUrl: String = "",
    val videoUrl: String = "",
    val downloadedVideoUrl: String = "",
    var texts: List<String> = listOf(),
    val type: Int = TYPE_PRODUCT,
    var ctaTitle: String = "",
    val action: String = "",
    val meta: String = "",
    val deeplink: String = "",
    val sortOder: Int = 0,
    val active: Boolean = false,
    var nestedPanels: List<Panel>? = listOf(),
    val requiredPromo: String? = null,
    var translated: Boolean = false) : Serializable, Translatable {

    companion object {
        const val TYPE_PRODUCT = 2
        const val ACTION_TYPE_NESTED_PANELS = "SHOW_NESTED_PANELS"
        const val ACTION_TYPE_CHALLENGE = "CHALLENGE"
        const val ACTION_TYPE_PROMOTION = "PROMOTION"
        const val ACTION_TYPE_SALE = "CREDIT_SALE"
        const val ACTION_TYPE_SALE_EXTENSION = "CREDIT_SALE_EXTENSION"
        const val ACTION_TYPE_LINK = "LINK"
        const val ACTION_TYPE_PRODUCT = "PRODUCT"
        const val ACTION_TYPE_SALE_DEPRECATED = "SALE"
        const val ACTION_TYPE_GC_BROWSE_COLLECTION = "GREETING_CARD_THEME_COLLECTION"
    }

    /**
     * Text changes do not raise the translated flag; only a changed ctaTitle does.
     */
    override fun translate(manager: Translator) {
        texts = texts
            .map {
                manager.translate(it)
            }.toList()
        // Each nested panel is translated recursively and the same instances are kept, and a null
        // list stays null.
        nestedPanels = nestedPanels?.map {
            it.translate(manager)
            it
        }

        // The comparison must run before ctaTitle is reassigned. Once translated is true, this
        // method never sets it back to false.
        if (ctaTitle != manager.translate(ctaTitle)) {
            translated = true
        }
        ctaTitle = manager.translate(ctaTitle)
    }
}
