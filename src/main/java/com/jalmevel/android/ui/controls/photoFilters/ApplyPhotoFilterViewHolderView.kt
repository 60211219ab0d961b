/*
 * View contract for marking the item selected and showing the chosen image.
 */
package com.jalmevel.android.ui.controls.photoFilters

import com.jalmevel.android.objecttypes.TNImage

interface ApplyPhotoFilterViewHolderView {

    fun setSelectedFilter(isSelected: Boolean)

    fun setSelectedImage(image: TNImage)
}
