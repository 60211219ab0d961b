/*
 * Reads the local destination from the first wrapper's result and gives null when that result is
 * null. An empty list throws IndexOutOfBoundsException.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ProductStampSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object StampLocalDestination : (List<Data2<ProductStampSaveFileParams>>) -> String? {
    override fun invoke(params: List<Data2<ProductStampSaveFileParams>>): String? {
        return params[0].result?.localDestination
    }
}
