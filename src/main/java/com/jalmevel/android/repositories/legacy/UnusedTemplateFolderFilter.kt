/*
 * Accepts a file only when DbUtils.isUuidValid passes on its name; the rest of its path is not
 * checked.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.utils.DbUtils

import java.io.File

internal object UnusedTemplateFolderFilter : Function1<File, Boolean> {
    override fun invoke(file: File) = DbUtils.isUuidValid(file.name)
}
