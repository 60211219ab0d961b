/*
 * Predicate that passes an image list only when it is not empty.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ImageEntity

internal object SelectedImagesNotEmpty : (List<ImageEntity>) -> Boolean {
    override fun invoke(images: List<ImageEntity>): Boolean = images.isNotEmpty()
}
