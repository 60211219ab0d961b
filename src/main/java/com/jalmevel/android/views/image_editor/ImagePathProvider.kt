/*
 * Builds File objects under the app's files directory for a template's images, with the template
 * uuid as a directory name and orientation choosing the PNG name. Border and caption files share
 * the templates/gc/<uuid>/view/ folder. Only the deprecated check looks at whether files exist.
 */
package com.jalmevel.android.views.image_editor

import android.content.Context
import java.io.File

fun Context.provideEditorBorderFile(
    isLandscape: Boolean,
    templateUuid: String
): File {
    val fileName = if (isLandscape) "landscape.png" else "portrait.png"
    // For uuid abc in landscape this gives <filesDir>/templates/gc/abc/view/landscape.png.
    return File(this.filesDir.absolutePath + File.separator + "templates" + File.separator + "gc" + File.separator + templateUuid + File.separator + "view" + File.separator + fileName)
}

fun Context.provideCaptionImageFile(
    isLandscape: Boolean,
    templateUuid: String
): File {
    val fileName = if (isLandscape) "caption_landscape.png" else "caption_portrait.png"
    return File(this.filesDir.absolutePath + File.separator + "templates" + File.separator + "gc" + File.separator + templateUuid + File.separator + "view" + File.separator + fileName)
}

@Deprecated("can be removed after July 2024 or even a bit earlier, as templates would change by then")
fun Context.borderPreviewSizeEqualsRenderSize(
    templateUuid: String,
): Boolean {
    val filesDirAbsolutePath = filesDir.absolutePath
    val fileSeparator = File.separator

    val viewPath = "${filesDirAbsolutePath}${fileSeparator}templates${fileSeparator}gc${fileSeparator}${templateUuid}${fileSeparator}view${fileSeparator}portrait.png"
    val renderPath = "${filesDirAbsolutePath}${fileSeparator}templates${fileSeparator}gc${fileSeparator}${templateUuid}${fileSeparator}render${fileSeparator}portrait.png"

    val viewFile = File(viewPath)
    val renderFile = File(renderPath)

    // Compares byte lengths only, not pixel sizes, and returns false when either file is missing.
    return viewFile.exists() && renderFile.exists() && viewFile.length() == renderFile.length()
}
