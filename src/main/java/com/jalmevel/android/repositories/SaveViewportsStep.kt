/*
 * Forwards the response to the parent repository's saveViewports and returns that Single, which
 * the mapper chains into the captions-and-messages update.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class SaveViewportsStep(
    private val parent: SaveTemplatesContentMapper
) : Function<TemplatesResponse, SingleSource<out TemplatesResponse>> {

    override fun apply(meta: TemplatesResponse): SingleSource<out TemplatesResponse> =
        parent.repository.saveViewports(meta)
}
