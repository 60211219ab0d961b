/*
 * Maps TemplateGroupThumbSaveFileSettings back to the TemplateGroup held in its item, so a stream
 * of settings continues as groups.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.save_file_params.TemplateGroupThumbSaveFileSettings
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadGroupThumbnails5 :
    Function1<TemplateGroupThumbSaveFileSettings, TemplateGroup> {
    override fun invoke(it: TemplateGroupThumbSaveFileSettings): TemplateGroup {
        return it.item
    }
}
