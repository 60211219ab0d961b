/*
 * Forwards the response to the parent repository's updateCaptionsAndMessages and returns that
 * Single, which the mapper chains into SaveTemplatesStep to save the templates.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class UpdateCaptionsAndMessagesStep(
    private val parent: SaveTemplatesContentMapper
) : Function<TemplatesResponse, SingleSource<out TemplatesResponse>> {

    override fun apply(meta: TemplatesResponse): SingleSource<out TemplatesResponse> =
        parent.repository.updateCaptionsAndMessages(meta)
}
