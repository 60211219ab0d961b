// Stands in for the Instabug SDK internals com.instabug.library.internal.filestore.SpansDirectory and
// SpansDirectoryFactory (com.instabug.library:instabug, not served): a directory holding one sub-directory per
// span (session), the current one and the older ones, and the factory that knows the current span.
package com.instabug.library.internal.filestore

import java.io.File

abstract class SpansDirectory(parent: File, name: String) : Directory(parent, name) {
    abstract fun getOldSpansDirectories(): List<Directory>
    abstract fun getCurrentSpanDirectory(): Directory?
}

interface SpansDirectoryFactory : DirectoryFactory<Directory> {
    fun setCurrentSpanId(spanId: String?)
}
