package com.jalmevel.android.ui.blocks.entities

import java.io.Serializable
import java.util.UUID

/**
 * This data class represents the Theme Item.
 *
 * ThemeItemUi [illustrationGroupIds] consists of the list of group IDs [String] of all the illustrations.
 *
 * ThemeItemUi [isLandscape] — whether the theme is in landscape orientation
 * ThemeItemUi [payload] — the theme's flags, e.g. whether it is a cutout theme
 *
 * ThemeItemUi [isProgressShowing] - this is a flag which shows if progress is showing for the item
 */
data class ThemeItemUi(
    val themeId: String = UUID.randomUUID().toString(),
    val illustrations: List<Illustration> = emptyList(),
    val illustrationGroupIds: List<String> = emptyList(),
    val templateGroupIds: List<String> = emptyList(),
    val templateHandle: String = "",
    val templateHandleFallback: String? = null,
    val isLandscape: Boolean,
    val payload: Payload?,
    val productHandle: String = "",
    val thumbnailFilename: String = "",
    val thumbnailFullUrl: String = "",
    val thumbnailLandscapeFullUrl: String = "",
    var isProgressShowing: Boolean = false,
    val createdAt: Long = 0,
    var productType: String = "GC"
) : Serializable {
    /**
     * Must stay Serializable because ThemeItemUi holds it, or serializing a theme throws
     * NotSerializableException. isRecommenderTheme and seoContent are vars yet still count in
     * equals and hashCode, so changing them while the payload sits in a hash-based set or map
     * breaks lookups.
     */
    data class Payload(
        val highlight: Boolean = false,
        val isPremium: Boolean = false,
        val orientationLocked: Boolean = false,
        val photoSelectionLocked: Boolean = false,
        val preDownloadAssets: Boolean = false,
        val isCutoutTheme: Boolean = false,
        var isRecommenderTheme: Boolean = false,
        var seoContent: SeoContentUi? = null
    ) : Serializable {

        /**
         * Must be Serializable because Payload holds one. No field has a default.
         */
        data class SeoContentUi(
            val name: String,
            val title: String,
            val description: String,
            val metaDescription: String
        ) : Serializable
    }

    /**
     * Must be Serializable because ThemeItemUi keeps a list of these.
     */
    data class Illustration(
        val id: String = "",
        val viewportIndex: Int = 0,
    ) : Serializable
}
