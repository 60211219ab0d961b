/*
 * Predicate that is true when a Data2 wrapper of product stamp save parameters carries a non-null
 * result.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ProductStampSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object StampSaveResultPresent : (Data2<ProductStampSaveFileParams>) -> Boolean {
    override fun invoke(params: Data2<ProductStampSaveFileParams>): Boolean {
        return params.result != null
    }
}
