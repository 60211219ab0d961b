/*
 * Maps a list of Long results back to the TemplatesResponse given at construction, ignoring the
 * list's contents.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse

import io.reactivex.functions.Function

internal class CaptionsAndMessagesSavedMeta(
    val meta: TemplatesResponse
) : Function<List<Long>, TemplatesResponse> {

    override fun apply(it: List<Long>): TemplatesResponse {
        return meta
    }
}
