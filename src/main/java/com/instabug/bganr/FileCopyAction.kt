/*
 * Callable that copies a given input stream fully into the target file, overwriting it.
 */
package com.instabug.bganr

import java.io.File
import java.io.InputStream

internal class FileCopyAction(
    private val targetFile: File,
) : (InputStream) -> Unit {
    override fun invoke(stream: InputStream) {
        targetFile.outputStream().use(stream::copyTo)
    }
}
