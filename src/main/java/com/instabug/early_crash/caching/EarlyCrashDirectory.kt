package com.instabug.early_crash.caching

import com.instabug.library.internal.filestore.Directory
import java.io.File

/** Directory to hold early crashes logs on disk. */
internal class EarlyCrashDirectory(parent: Directory) : Directory(parent, "early_crashes") {

    /**
     * Id "42" maps to "42.txt" inside "early_crashes".
     */
    fun getFile(id: String): File = File(this, "$id.txt")
}
