/*
 * Drops a list of Long results and returns the TemplatesResponse stored at construction, so a
 * chain carries on with that response.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse

import io.reactivex.functions.Function

internal class ViewportsSavedMeta(
    val meta: TemplatesResponse
) : Function<List<Long>, TemplatesResponse> {

    override fun apply(it: List<Long>): TemplatesResponse {
        return meta
    }
}
