/*
 * Unwraps a FontsSaveFileParams to the font entity in its item, so a stream of params continues as
 * entities.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.FontEntity
import com.jalmevel.android.network.save_file_params.FontsSaveFileParams
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadFonts4 : Function1<FontsSaveFileParams, FontEntity> {
    override fun invoke(it: FontsSaveFileParams): FontEntity = it.item
}
