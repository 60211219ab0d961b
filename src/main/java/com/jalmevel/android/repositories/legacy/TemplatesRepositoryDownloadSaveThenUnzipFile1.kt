/*
 * Acts as a filter that passes a Data2 only once isLoading is false, so later steps see finished
 * results, success or not.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.repositories.data.Data2
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadSaveThenUnzipFile1 : Function1<Data2<SaveFileParams<*>?>, Boolean> {
    override fun invoke(data: Data2<SaveFileParams<*>?>): Boolean {
        return !data.isLoading
    }
}
