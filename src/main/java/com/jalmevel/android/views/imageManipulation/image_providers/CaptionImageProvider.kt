/*
 * Returns a File for a caption image of a template, built from the app's data directory, the
 * template's uuid and the params' orientation; the file's existence is not checked.
 */
package com.jalmevel.android.views.imageManipulation.image_providers

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.jalmevel.android.views.imageManipulation.CaptionView

import java.io.File

@StabilityInferred(parameters = 0)
class CaptionImageProvider(
    private val context: Context,
    private val params: CaptionView.CaptionViewParams
) : ImageProvider {
    override fun getImage(): File {
        val imageLocationForCaptionView =
            if (params.isLandscape) "caption_landscape.png" else
                "caption_portrait.png"
        // The path takes the form dataDir/templates/gc/parentTemplateUuid/view/imageName.
        var finalFileLocation =
            context.applicationInfo.dataDir + File.separator + "templates" + File.separator + "gc" + File.separator + params.parentTemplateUuid + File.separator + "view" + File.separator + imageLocationForCaptionView
        return File(finalFileLocation)
    }
}
