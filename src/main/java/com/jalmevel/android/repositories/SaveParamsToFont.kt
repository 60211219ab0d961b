/*
 * Unwraps a FontsSaveFileParams to the FontEntity in its item property, the reverse of
 * FontToSaveParams.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.FontsSaveFileParams
import com.jalmevel.android.modules.database.entities.FontEntity

import io.reactivex.functions.Function

internal object SaveParamsToFont : Function<FontsSaveFileParams, FontEntity> {
    override fun apply(it: FontsSaveFileParams): FontEntity {
        return it.item
    }
}
