package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.FontsSaveFileParams
import com.jalmevel.android.objecttypes.templates.Font

import io.reactivex.functions.Function

/**
 * Wraps one font in its save-file params; one params object per font.
 */
internal object FontToSaveParams : Function<Font, FontsSaveFileParams> {
    override fun apply(it: Font): FontsSaveFileParams {
        return FontsSaveFileParams(it)
    }
}
