/*
 * Holds one gallery image URL with a mutable selection flag, and is Serializable.
 */
package com.jalmevel.android.ui.gifting.data

import java.io.Serializable

data class GiftGalleryImage(
    val url: String,
    var isSelected: Boolean = false
) : Serializable
