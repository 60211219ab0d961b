/*
 * Turns a templates network result into the next step of an Rx chain. An error result becomes a
 * Single holding its error, while a success runs the repository save steps one after another, each
 * taking the previous step's output. After the last save it calls the four download methods and
 * emits Unit.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.product.content.ApiTemplateContent
import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse

import io.reactivex.Single
import io.reactivex.SingleSource

internal class SaveTemplatesContentFunction(
        private val repository: TemplatesRepository,
        private val templatesContent: ApiTemplateContent
) : Function1<Data<TemplatesResponse>, SingleSource<out Any>> {
    override fun invoke(result: Data<TemplatesResponse>): SingleSource<out Any> = if (result is Data.Error) {
        // The error is emitted as a normal value, not as onError, so subscribers must check what
        // arrives.
        Single.just(result.error)
    } else {
        // save each part of the templates content in turn, then fetch the assets
        Single.just(result.dataResult)
                .flatMap { repository.saveDictionaries(it) }
                .flatMap { repository.updateFonts(it) }
                .flatMap { repository.saveViewports(it) }
                .flatMap { repository.updateCaptionsAndMessages(it) }
                .flatMap { repository.saveTemplates(templatesContent, it) }
                .map { downloadAssets(repository, it) }
    }

    /**
     * Runs only after every save succeeds; item is ignored and the download calls' results are
     * dropped.
     */
    private fun downloadAssets(repository: TemplatesRepository, item: Any): Any {
        repository.downloadTemplateImages()
        repository.downloadTemplateThumbnails()
        repository.downloadGroupThumbnails()
        repository.downloadFonts()
        return Unit
    }
}
