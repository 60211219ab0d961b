/*
 * Drops a list of StorIO put results for Translation rows and returns the TemplatesResponse held
 * since construction.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.sqlite.operations.put.PutResults
import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse
import com.jalmevel.android.objecttypes.translations.Translation

import io.reactivex.functions.Function

internal class DictionariesSavedMeta(
    val meta: TemplatesResponse
) : Function<List<PutResults<Translation>>, TemplatesResponse> {

    /**
     * The put results are never read, so a failed put is not reported here.
     */
    override fun apply(it: List<PutResults<Translation>>): TemplatesResponse {
        return meta
    }
}
