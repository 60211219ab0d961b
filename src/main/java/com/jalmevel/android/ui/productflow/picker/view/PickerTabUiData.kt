/*
 * Holds what one picker tab shows: its artwork kind, name, icon URL with a color-resource
 * fallback, and its folder and grid item lists.
 */
package com.jalmevel.android.ui.productflow.picker.view

import com.jalmevel.android.R

data class PickerTabUiData(
    val type: ArtWorkType = ArtWorkType.Illustration,
    val name: String? = "",
    val tabIconUrl: String = "",
    val tabIconPlaceholder: Int = R.color.white,
    val foldersData: List<PickerFolderUiData> = ArrayList(),
    val gridData: List<PickerGridUiData> = ArrayList()
) {
    /**
     * Each kind is a singleton object, so a when over them can be exhaustive.
     */
    sealed class ArtWorkType {
        object Empty : ArtWorkType()
        object Illustration : ArtWorkType()
        object Sticker : ArtWorkType()
        object Stamp : ArtWorkType()
        object CustomSticker : ArtWorkType()
        object Folders : ArtWorkType()
        object Device : ArtWorkType()
        object GooglePhotos : ArtWorkType()
    }
}
