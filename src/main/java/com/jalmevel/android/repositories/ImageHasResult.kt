/*
 * Predicate that is true only when an image save-file wrapper's result is set, and false while it
 * is null.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ProductImageSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ImageHasResult : (Data2<ProductImageSaveFileParams>) -> Boolean {
    override fun invoke(params: Data2<ProductImageSaveFileParams>) = params.result != null
}
