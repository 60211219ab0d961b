/*
 * Passes the parent's template content together with the response to repository.saveTemplates and
 * returns that Single, whose value the mapper then hands to DownloadTemplateAssetsStep.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class SaveTemplatesStep(
    private val parent: SaveTemplatesContentMapper
) : Function<TemplatesResponse, SingleSource<out Any>> {

    override fun apply(meta: TemplatesResponse): SingleSource<out Any> =
        parent.repository.saveTemplates(parent.templatesContent, meta)
}
