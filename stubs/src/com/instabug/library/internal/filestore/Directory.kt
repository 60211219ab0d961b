// Stands in for the Instabug SDK internal com.instabug.library.internal.filestore.Directory
// (com.instabug.library:instabug, not served): a directory of the SDK's file store, as a File.
package com.instabug.library.internal.filestore

import java.io.File

open class Directory : File {
    constructor(parent: File, name: String) : super(parent, name)
    constructor(path: String) : super(path)
}

