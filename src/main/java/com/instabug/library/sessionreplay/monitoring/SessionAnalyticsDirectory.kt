/*
 * Names a directory after its session id inside a MonitoringDirectory; analyticsFile only builds a
 * path and creates nothing.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.Directory
import java.io.File

class SessionAnalyticsDirectory(
    val sessionId: String,
    parent: MonitoringDirectory
) : Directory(parent, sessionId) {

    val analyticsFile: File
        get() = File(this, "analytics.txt")
}
