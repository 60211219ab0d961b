/*
 * Lists the direct entries of a directory.
 */
package com.jalmevel.android.repositories.legacy

import java.io.File

internal object DirectoryListing : (File) -> Iterable<File> {
    /**
     * Needs an existing directory, since listFiles returns null otherwise.
     */
    override fun invoke(templatesDir: File) = templatesDir.listFiles().toList()
}
