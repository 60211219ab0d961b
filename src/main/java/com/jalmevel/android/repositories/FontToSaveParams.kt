/*
 * Maps a FontEntity to a new FontsSaveFileParams built from it; SaveParamsToFont reads a
 * FontEntity back out through item.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.FontsSaveFileParams
import com.jalmevel.android.modules.database.entities.FontEntity

import io.reactivex.functions.Function

internal object FontToSaveParams : Function<FontEntity, FontsSaveFileParams> {
    override fun apply(it: FontEntity): FontsSaveFileParams {
        return FontsSaveFileParams(it)
    }
}
