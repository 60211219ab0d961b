/*
 * Callback that hands the clicked photo filter model to a listener.
 */
package com.jalmevel.android.ui.controls.photoFilters

import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel

interface ApplyPhotoFilterViewHolderListener {

    fun onClick(photoFilterModel: PhotoFilterModel)
}
