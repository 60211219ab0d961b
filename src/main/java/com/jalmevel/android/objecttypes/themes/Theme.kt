/*
 * Describes a theme with identifiers, image URL, illustrations, supported groups and layout flags,
 * plus mutable download, progress and animation state and optional AR display options.
 */
package com.jalmevel.android.objecttypes.themes

data class Theme(
    val id: String = "",
    val collectionHandle: String = "",
    val imageUrl: String = "",
    val templateHandle: String = "",
    val illustrations: List<ThemeIllustration> = emptyList(),
    val supportedIllustrationGroups: List<String> = emptyList(),
    val supportedTemplateGroups: List<String> = emptyList(),
    var isImageDownloaded: Boolean = false,
    val productHandle: String = "",
    val isLandscape: Boolean = true,
    val isOrientationLocked: Boolean = false,
    val isPremium: Boolean = false,
    val predownloadAssets: Boolean = false,
    val isPhotoSelectionLocked: Boolean = false,
    var isProgressShowing: Boolean = false,
    var hasShownAnimation: Boolean = false,
    var arDisplayOptions: ArDisplayOptions? = null
) {
    // Themes compare by identity, not by their fields
    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * Matches the identity-based equals, so copy() yields an unequal instance, and Themes with
     * identical fields stay distinct keys in hash sets and maps.
     */
    override fun hashCode(): Int = super.hashCode()
}
