/*
 * Predicate that is true when a Data2 wrapper of save-file parameters holds a non-null result.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object CopiedBitmapResultPresent : (Data2<SaveFileParams<*>>) -> Boolean {
    override fun invoke(params: Data2<SaveFileParams<*>>): Boolean = params.result != null
}
