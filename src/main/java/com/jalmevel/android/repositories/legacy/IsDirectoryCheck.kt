/*
 * Predicate that is true for a directory and false for a missing file.
 */
package com.jalmevel.android.repositories.legacy

import java.io.File

internal object IsDirectoryCheck : (File) -> Boolean {
    override fun invoke(it: File) = it.isDirectory
}
