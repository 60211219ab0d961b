/*
 * Unwraps a TemplateGroupThumbSaveFileSettings to the TemplateGroup in its item property, the
 * reverse of GroupToThumbSettings.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.TemplateGroupThumbSaveFileSettings
import com.jalmevel.android.objecttypes.templates.TemplateGroup

import io.reactivex.functions.Function

internal object ThumbSettingsToGroup : Function<TemplateGroupThumbSaveFileSettings, TemplateGroup> {
    override fun apply(it: TemplateGroupThumbSaveFileSettings): TemplateGroup {
        return it.item
    }
}
