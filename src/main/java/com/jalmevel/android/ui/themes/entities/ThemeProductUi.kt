/*
 * Describes one product shown under a theme: fixed images, texts and gallery entries, plus mutable
 * selection state; the nested GalleryImage and Texts types also implement Serializable.
 */
package com.jalmevel.android.ui.themes.entities

import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.info.ProductOption
import java.io.Serializable

data class ThemeProductUi(
    val productType: Consumable,
    val productImage: Int,
    val productImageV2: Int,
    val texts: Texts,
    val galleryImages: List<GalleryImage>,
    val galleryBgColour: Int,
    val productOptions: List<ProductOption>? = null,
    var selectedOption: ProductOption? = null,
    var selected: Boolean = false,
) : Serializable {

    data class GalleryImage(
        val imageResource: Int,
        val isLandscape: Boolean = false,
    ) : Serializable

    data class Texts(
        var title: String,
        val description: String,
        val descriptionV2: String,
    ) : Serializable

}
