/*
 * Describes a gift with its variants and tags, and derives the selected variant, an alcohol flag
 * and a copy with fresh variant and image objects.
 */
package com.jalmevel.android.ui.gifting.data

import java.io.Serializable
import timber.log.Timber

data class GiftUi(
    val uuid: String,
    val variantsTypeCountText: String = "",
    val variantsTypeText: String = "",
    var giftVariants: List<GiftVariantUi> = listOf(),
    val tags: List<GiftTagUi> = listOf(),
    val tagName: String? = null,
    val tagGiftIndex: Int = -1,
    val testGift: Boolean = false,
) : Serializable {

    val deepCopy: GiftUi
        get() =
            copy(giftVariants = giftVariants.map {
                // Copies each image so edits made through the copy leave the original's images
                // alone; the tags list stays shared.
                val copyImages = it.images.map { image -> image.copy() }
                it.copy(images = copyImages)
            })

    val selectedVariant: GiftVariantUi get() {
        val count = giftVariants.count { it.isSelected }

        if (count > 1) {
            Timber.e("More than one selected gift variant")
        }

        // Takes the first selected variant; with none selected it falls back to the first variant,
        // which throws if the list is empty.
        return giftVariants.find { it.isSelected }
            ?: run {
                Timber.w("No gift variant is selected!")
                giftVariants.first()
            }
    }

    val isAlcohol: Boolean
        get() = tags.any {
            // Case-sensitive substring test on each tag's slug.
            it.slug.contains("alcohol")
        }
}
