/*
 * Runs each caption entity through a caption lookup step and then a message lookup step, and
 * collects the results into one list emitted as a Single.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class TemplateCaptionsFlattener(
    private val repository: TemplatesRepository
) : Function<List<TemplateCaptionEntity>, SingleSource<List<TemplateCaptionEntity>>> {

    /**
     * Because flatMapSingle is used, the list follows the order in which items complete, and an
     * empty input gives an empty list.
     */
    override fun apply(captions: List<TemplateCaptionEntity>): SingleSource<List<TemplateCaptionEntity>> =
        Flowable.fromIterable(captions)
        .flatMapSingle(GetTemplateDataCaptionStep(this))
        .flatMapSingle(GetTemplateDataMessageStep(this))
        .toList()
}
