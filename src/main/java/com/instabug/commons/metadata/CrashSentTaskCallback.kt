/*
 * Receives crash-sent notifications and posts each CrashMetadata to
 * CrashMetadataHandler.onCrashSent as an IO task, rather than handling it on the calling thread.
 */
package com.instabug.commons.metadata

import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.models.CrashMetadata
import com.instabug.library.util.threading.PoolProvider

internal class CrashSentTaskCallback : OnCrashSentCallback {

    companion object {
        @JvmField
        val instance = CrashSentTaskCallback()
    }

    override fun onCrashSent(crashMetaData: CrashMetadata) {
        PoolProvider.postIOTask {
            CrashMetadataHandler.onCrashSent(crashMetaData)
        }
    }
}
