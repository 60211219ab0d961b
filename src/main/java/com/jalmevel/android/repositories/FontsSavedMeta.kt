/*
 * Replaces a StorIO put result for Font rows with the TemplatesResponse supplied at construction,
 * so the put outcome is dropped and only the response passes on.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.sqlite.operations.put.PutResults
import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse
import com.jalmevel.android.objecttypes.templates.Font

import io.reactivex.functions.Function

internal class FontsSavedMeta(
    val meta: TemplatesResponse
) : Function<PutResults<Font>, TemplatesResponse> {

    override fun apply(it: PutResults<Font>): TemplatesResponse {
        return meta
    }
}
