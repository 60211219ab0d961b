/*
 * Predicate that is true only for an existing directory.
 */
package com.jalmevel.android.repositories.legacy

import java.io.File

internal object ExistingDirectoryCheck : (File) -> Boolean {
    override fun invoke(directory: File) = directory.exists() && directory.isDirectory
}
