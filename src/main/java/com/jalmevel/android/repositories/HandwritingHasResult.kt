/*
 * Predicate on a handwriting save-file wrapper that is true only once its result is set, and false
 * while it is null.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ProductHandwritingSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object HandwritingHasResult : (Data2<ProductHandwritingSaveFileParams>) -> Boolean {
    override fun invoke(params: Data2<ProductHandwritingSaveFileParams>) = params.result != null
}
