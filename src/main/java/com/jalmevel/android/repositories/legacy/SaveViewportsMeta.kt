/*
 * Maps a list of ids back to the response it was built with, ignoring the list's contents.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse

internal class SaveViewportsMeta(
        private val meta: TemplatesResponse
) : Function1<List<Long>, TemplatesResponse> {
    override fun invoke(it: List<Long>): TemplatesResponse = meta
}
