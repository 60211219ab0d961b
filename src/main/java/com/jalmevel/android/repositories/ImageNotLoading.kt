/*
 * Predicate that is true once an image save-file wrapper is no longer loading, that is, when
 * isLoading is false.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ProductImageSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ImageNotLoading : (Data2<ProductImageSaveFileParams>) -> Boolean {
    override fun invoke(params: Data2<ProductImageSaveFileParams>) = !params.isLoading
}
