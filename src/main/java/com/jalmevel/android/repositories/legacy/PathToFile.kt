/*
 * Turns a path string into a File without touching the disk.
 */
package com.jalmevel.android.repositories.legacy

import java.io.File

internal object PathToFile : (String) -> File {
    override fun invoke(it: String) = File(it)
}
