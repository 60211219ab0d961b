/*
 * Predicate that is true once a handwriting save-file wrapper has finished loading, that is, when
 * its isLoading flag is false.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ProductHandwritingSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object HandwritingNotLoading : (Data2<ProductHandwritingSaveFileParams>) -> Boolean {
    override fun invoke(params: Data2<ProductHandwritingSaveFileParams>) = !params.isLoading
}
