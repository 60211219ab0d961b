/*
 * Passes the response to repository.updateFonts and returns that Publisher; in the mapper it runs
 * after the dictionaries are saved and before the viewports.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse

import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class UpdateFontsStep(
    private val parent: SaveTemplatesContentMapper
) : Function<TemplatesResponse, Publisher<out TemplatesResponse>> {

    override fun apply(meta: TemplatesResponse): Publisher<out TemplatesResponse> =
        parent.repository.updateFonts(meta)
}
