/*
 * Wraps one font entity in a new FontsSaveFileParams; TemplatesRepositoryDownloadFonts4 maps such
 * params back to an entity through item.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.FontEntity
import com.jalmevel.android.network.save_file_params.FontsSaveFileParams
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadFonts2 : Function1<FontEntity, FontsSaveFileParams> {
    override fun invoke(it: FontEntity): FontsSaveFileParams {
        return FontsSaveFileParams(it)
    }
}
