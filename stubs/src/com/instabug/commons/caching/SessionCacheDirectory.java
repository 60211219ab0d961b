// Stands in for the Instabug SDK internal com.instabug.commons.caching.SessionCacheDirectory
// (com.instabug.library:instabug-crash, not served): called members only. A cache folder that holds
// one sub-folder per session.
package com.instabug.commons.caching;

import java.io.File;

public interface SessionCacheDirectory extends FileCacheDirectory {
    /** The running session's folder, or null while no session runs. */
    File getCurrentSessionDirectory();
}
