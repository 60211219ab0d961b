/*
 * Wraps one TemplateGroup in a new TemplateGroupThumbSaveFileSettings;
 * TemplatesRepositoryDownloadGroupThumbnails5 reads a group back out of such settings through
 * item.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.save_file_params.TemplateGroupThumbSaveFileSettings
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadGroupThumbnails3 :
    Function1<TemplateGroup, TemplateGroupThumbSaveFileSettings> {
    override fun invoke(it: TemplateGroup): TemplateGroupThumbSaveFileSettings =
        TemplateGroupThumbSaveFileSettings(it)
}
