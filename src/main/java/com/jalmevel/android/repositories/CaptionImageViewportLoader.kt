/*
 * RxJava flatMap function that looks up a caption's image viewports through the repository's
 * viewports DAO on the IO scheduler and stores them on the caption before emitting it.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class CaptionImageViewportLoader(private val repository: TemplatesRepository) : Function<TemplateCaptionEntity, SingleSource<out TemplateCaptionEntity>> {
    override fun apply(caption: TemplateCaptionEntity): SingleSource<out TemplateCaptionEntity> {
        // A null imageViewportUuid is passed to the query as an empty string rather than skipping
        // the lookup.
        return repository.viewportsDao
                .getViewportsByGroupUuid(caption.imageViewportUuid ?: "")
                .subscribeOn(Schedulers.io())
                .map { viewports ->
                    caption.imageViewports = viewports
                    // The caption emitted is the same object that was passed in, now with
                    // imageViewports set, not a copy.
                    caption
                }
    }

}
