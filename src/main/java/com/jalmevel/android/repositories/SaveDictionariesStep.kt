/*
 * Hands the response to the parent repository's saveDictionaries and returns that Publisher, whose
 * emissions the mapper sends on to UpdateFontsStep.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse

import io.reactivex.functions.Function

import org.reactivestreams.Publisher

internal class SaveDictionariesStep(
    private val parent: SaveTemplatesContentMapper
) : Function<TemplatesResponse, Publisher<out TemplatesResponse>> {

    override fun apply(meta: TemplatesResponse): Publisher<out TemplatesResponse> =
        parent.repository.saveDictionaries(meta)
}
