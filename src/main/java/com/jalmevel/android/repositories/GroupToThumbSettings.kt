/*
 * Builds a new TemplateGroupThumbSaveFileSettings from a TemplateGroup on each call;
 * ThumbSettingsToGroup reads the TemplateGroup back out through item.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.TemplateGroupThumbSaveFileSettings
import com.jalmevel.android.objecttypes.templates.TemplateGroup

import io.reactivex.functions.Function

internal object GroupToThumbSettings : Function<TemplateGroup, TemplateGroupThumbSaveFileSettings> {
    override fun apply(it: TemplateGroup): TemplateGroupThumbSaveFileSettings {
        return TemplateGroupThumbSaveFileSettings(it)
    }
}
