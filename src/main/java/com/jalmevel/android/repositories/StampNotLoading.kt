/*
 * Predicate that is true when a stamp save-file wrapper is not loading, that is, when its
 * isLoading flag is false.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ProductStampSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object StampNotLoading : (Data2<ProductStampSaveFileParams>) -> Boolean {
    override fun invoke(params: Data2<ProductStampSaveFileParams>) = !params.isLoading
}
