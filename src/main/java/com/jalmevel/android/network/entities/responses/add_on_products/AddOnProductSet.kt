/*
 * Holds one add-on product set as Gson reads it from JSON, with its content and product ids, and
 * translates that content in place. translate changes the title and text of the shared content
 * object rather than copying it, so every holder of the same content sees the translated values.
 */
package com.jalmevel.android.network.entities.responses.add_on_products

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import java.io.Serializable

data class AddOnProductSet(
    @SerializedName("addonProductSetId")
    val addonProductSetId: String,
    @SerializedName("handle")
    val handle: String,
    @SerializedName("freeCards")
    val freeCards: Int = 0,
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("content")
    val content: AddOnProductContent? = null,
    @SerializedName("addonProductIds")
    val addonProductIds: List<String> = emptyList(),
    val addonProducts: List<AddOnProduct> = ArrayList(),
) : Translatable, Serializable {

    override fun translate(manager: Translator) {
        content?.title = manager.translate(content?.title)

        // Texts are rebuilt in order: ["a","b"] becomes [translate("a"), translate("b")]. If
        // content exists but its text is null, text ends up as an empty list; if content is null,
        // nothing changes.
        val contentTexts = ArrayList<String>()
        content?.text?.forEach { contentText ->
            contentTexts.add(manager.translate(contentText))
        }
        content?.text = contentTexts.toList()
    }
}
