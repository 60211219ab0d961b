/*
 * Bundles a consumable product with its image resources and display texts, and derives the tap
 * event names from the product type. Texts must also be Serializable, because it is a field of the
 * serializable outer class.
 */
package com.jalmevel.android.ui.themes

import com.jalmevel.android.objecttypes.Consumable

import java.io.Serializable

data class ThemeProduct(
    val productType: Consumable,
    val productImage: Int,
    val productImageWide: Int,
    val texts: Texts,
) : Serializable {

    data class Texts(
        val title: String,
        val cta: String,
        val description: String,
        val bulletOne: String,
        val bulletTwo: String,
        val bulletThree: String,
        val showInfoIcon : Boolean = true
    ) : Serializable

    /**
     * Both event names are computed once at construction: only Postcard and GreetingCard get a
     * name, and any other type yields null.
     */
    val infoTapEvent = when(productType){
        Consumable.Postcard -> "tapPcInfoCta"
        Consumable.GreetingCard -> "tapGcInfoCta"
        else -> null
    }

    val productTapEvent = when(productType){
        Consumable.Postcard -> "tapPcCardSelector"
        Consumable.GreetingCard -> "tapGcCardSelector"
        else -> null
    }
}
