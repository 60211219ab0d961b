/*
 * Queries the viewports in one caption's image group on the io scheduler, stores them on that
 * caption, and emits the caption.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

internal class ImageViewportLoader(val repository: TemplatesRepository) : (TemplateCaptionEntity) -> SingleSource<out TemplateCaptionEntity> {
    override fun invoke(caption: TemplateCaptionEntity) =
        repository.viewportsDao.getViewportsByGroupUuid(caption.imageViewportUuid ?: "").subscribeOn(Schedulers.io())
            .map(CaptionImageViewportsSetter(caption))
}
