/*
 * Message posted on ApplyPhotoFilterEventBus when a filter tile is tapped, holding an event code
 * and the chosen filter model.
 */
package com.jalmevel.android.ui.controls.photoFilters

import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel

const val APPLY_PHOTO_FILTER_EVENT_CODE = 101

class ApplyPhotoFilterEvent(event: Int, photoFilterModel: PhotoFilterModel) {
    var event: Int = 0
    var photoFilterModel: PhotoFilterModel? = null
    init {
        this.event = event
        this.photoFilterModel = photoFilterModel
    }
}
