/*
 * Returns the local destination from the first image wrapper's result, or null when that result is
 * absent.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ProductImageSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ImageLocalDestination : (List<Data2<ProductImageSaveFileParams>>) -> String? {
    /**
     * An empty list throws IndexOutOfBoundsException, and later elements are ignored.
     */
    override fun invoke(params: List<Data2<ProductImageSaveFileParams>>) = params[0].result?.localDestination
}
