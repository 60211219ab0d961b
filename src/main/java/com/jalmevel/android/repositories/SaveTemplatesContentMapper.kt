/*
 * Turns a Data<TemplatesResponse> into a Flowable. An error result is emitted as its error value
 * and goes through no save step. A success result runs its response through a fixed chain of
 * repository saves and then the asset downloads. Each step is given this mapper so that all of
 * them reach the same repository and template content.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse
import com.jalmevel.android.network.entities.server_objects.content.TemplateContentSO

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class SaveTemplatesContentMapper(
    val repository: TemplatesRepository,
    val templatesContent: TemplateContentSO
) : Function<Data<TemplatesResponse>, Publisher<out Any>> {

    override fun apply(result: Data<TemplatesResponse>): Publisher<out Any> = when (result) {
        is Data.Error -> Flowable.just(result.error)
        else -> Flowable.just((result as Data.Success).result)
            .flatMap(SaveDictionariesStep(this))
            .flatMap(UpdateFontsStep(this))
            .flatMapSingle(SaveViewportsStep(this))
            .flatMapSingle(UpdateCaptionsAndMessagesStep(this))
            .flatMapSingle(SaveTemplatesStep(this))
            .map(DownloadTemplateAssetsStep(this))
    }
}
