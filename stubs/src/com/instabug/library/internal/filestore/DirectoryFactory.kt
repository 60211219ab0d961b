// Stands in for the Instabug SDK internal com.instabug.library.internal.filestore.DirectoryFactory
// (com.instabug.library:instabug, not served): gives the directory to use now, or null when there is none.
package com.instabug.library.internal.filestore

interface DirectoryFactory<out T : Directory> : () -> T?
