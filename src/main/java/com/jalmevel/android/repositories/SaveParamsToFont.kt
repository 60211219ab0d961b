package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.FontsSaveFileParams
import com.jalmevel.android.objecttypes.templates.Font

import io.reactivex.functions.Function

/**
 * Returns the font held by the params, undoing FontToSaveParams.
 */
internal object SaveParamsToFont : Function<FontsSaveFileParams, Font> {
    override fun apply(it: FontsSaveFileParams): Font {
        return it.item
    }
}
