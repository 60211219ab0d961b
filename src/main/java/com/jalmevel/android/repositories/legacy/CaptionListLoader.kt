/*
 * Fills each caption in a list with its image viewports and then its text viewports, and collects
 * the finished captions into one Single list.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import io.reactivex.Flowable
import io.reactivex.SingleSource

internal class CaptionListLoader(val repository: TemplatesRepository) : (List<TemplateCaptionEntity>) -> SingleSource<out List<TemplateCaptionEntity>> {
    /**
     * flatMapSingle does not keep input order, and each lookup runs on the io scheduler, so the
     * result order can differ from the input order; an empty input gives an empty list.
     */
    override fun invoke(captions: List<TemplateCaptionEntity>) =
        Flowable.fromIterable(captions)
            .flatMapSingle(ImageViewportLoader(repository))
            .flatMapSingle(TextViewportLoader(repository)).toList()
}
