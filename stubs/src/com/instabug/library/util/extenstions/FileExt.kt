// Stands in for the Instabug SDK internal com.instabug.library.util.extenstions.toDirectory
// (com.instabug.library:instabug, not served): a file as a file-store directory (null when it exists and is not
// a directory).
package com.instabug.library.util.extenstions

import com.instabug.library.internal.filestore.Directory
import java.io.File

fun File.toDirectory(): Directory? = takeUnless { it.exists() && !it.isDirectory }?.let { Directory(it.path) }
