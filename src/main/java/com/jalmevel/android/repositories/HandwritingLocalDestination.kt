/*
 * Returns the local destination from the first handwriting wrapper's result, or null when that
 * result is absent.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ProductHandwritingSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object HandwritingLocalDestination : (List<Data2<ProductHandwritingSaveFileParams>>) -> String? {
    /**
     * An empty list throws IndexOutOfBoundsException, and later elements are ignored.
     */
    override fun invoke(params: List<Data2<ProductHandwritingSaveFileParams>>) = params[0].result?.localDestination
}
