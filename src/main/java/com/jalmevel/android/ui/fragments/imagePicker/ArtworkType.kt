/*
 * Lists the artwork sources along with display flags for each. By default tabs are not forced, the
 * device folder is shown and the grid is kept.
 */
package com.jalmevel.android.ui.fragments.imagePicker

sealed class ArtworkType(val forceShowTabs: Boolean = false, val showDeviceFolder: Boolean = true, val resetGrid: Boolean = false) {
    object Illustrations: ArtworkType()
    object Stamps: ArtworkType()
    /**
     * Stickers changes all three defaults.
     */
    object Stickers: ArtworkType(forceShowTabs = true, showDeviceFolder = false, resetGrid = true)
    object Instagram: ArtworkType(showDeviceFolder = false)
    object GooglePhotos: ArtworkType(showDeviceFolder = false)
}
