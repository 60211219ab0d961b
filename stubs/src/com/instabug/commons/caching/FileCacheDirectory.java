// Stands in for the Instabug SDK internal com.instabug.commons.caching.FileCacheDirectory
// (com.instabug.library:instabug-crash, not served): called members only. A cache folder on disk.
package com.instabug.commons.caching;

import java.io.File;

public interface FileCacheDirectory {
    /** The folder, or null when it cannot be had now. */
    File getFileDirectory();
}
