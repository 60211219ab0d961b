/*
 * Describes a purchasable add-on product read from JSON by Gson, with its price, tax, discount,
 * strike-through price and priority as numbers and its display text in a nested content object. As
 * Translatable, it lets a Translator rewrite that content's text in place.
 */
package com.jalmevel.android.network.entities.responses.add_on_products

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import java.io.Serializable

data class AddOnProduct(
    @SerializedName("addonProductId") val addonProductId: String,
    @SerializedName("handle") val handle: String,
    @SerializedName("monetaryCost") val monetaryCost: Int = 0,
    @SerializedName("applicableTax") val applicableTax: Int = 0,
    @SerializedName("monetaryCostPerMonth") val monetaryCostPerMonth: Int = 0,
    @SerializedName("discountPercentage") val discountPercentage: Float = 0f,
    @SerializedName("strikeThroughPrice") val strikeThroughPrice: Int = 0,
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("freeCards") val freeCards: Int = 0,
    @SerializedName("content") val content: AddOnProductContent? = null,
    val recipientData: GiftingRecipientData? = null
) : Translatable, Serializable {
    /**
     * Does nothing when content is null; otherwise it mutates the content object itself, so any
     * copy() of this product shares the translated strings.
     */
    override fun translate(manager: Translator) {
        content?.title = manager.translate(content?.title)
        content?.checkoutDescription = manager.translate(content?.checkoutDescription)
        // The text list is read-only, so a new list is built with each line translated, in the
        // original order.
        val textList = ArrayList<String>()
        content?.text?.forEach { textList.add(manager.translate(it)) }
        content?.text = textList.toList()
    }
}
