/*
 * Describes one gift tag for display, with its colours and count, a mutable selection flag and an
 * optional category image.
 */
package com.jalmevel.android.ui.gifting.data

import java.io.Serializable

data class GiftTagUi(
    val uuid: String,
    val text: String,
    val slug: String,
    val count: Int,
    val bgColor: String,
    val textColor: String,
    var isSelected: Boolean = false,
    val tagContentType: TagContentType = TagContentType.TagGifts,
    var categoryImage: String? = null
) : Serializable {
    /**
     * Stateless singleton kinds; a tag defaults to TagGifts when no kind is given.
     */
    sealed class TagContentType : Serializable {
        object Gifts : TagContentType()
        object RecommendedGifts : TagContentType()
        object TagGifts : TagContentType()
    }
}
