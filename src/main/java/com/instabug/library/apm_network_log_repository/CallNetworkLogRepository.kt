/*
 * Keeps one OkHttpNetworkLog per OkHttp Call, counted by callers, so repeated starts on a call
 * share one log and only the final end writes it. Each startNetworkLog should be matched by one
 * endNetworkLog. Every method locks on the Call itself, so work on one call is serialized while
 * different calls run independently.
 */
package com.instabug.library.apm_network_log_repository

import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.apmokhttplogger.model.OkHttpNetworkLog
import com.instabug.library.apmokhttplogger.model.OkHttpNetworkLogSink
import com.instabug.library.diagnostics.IBGDiagnostics
import okhttp3.Call
import java.util.Collections
import java.util.WeakHashMap

class CallNetworkLogRepository(private val sanitizerProvider: () -> Sanitizer?) :
    NetworkLogRepository {
    /**
     * Weak keys let an entry be dropped once its Call is unreferenced, even if end is never
     * called.
     */
    private val callLogs = Collections.synchronizedMap(WeakHashMap<Call, CallLogEntry>())
    override fun startNetworkLog(call: Call): OkHttpNetworkLogSink {
        synchronized(call) {
            var logSink: OkHttpNetworkLog? = null
            // A second start on the same call reuses the log and raises the count to 2.
            callLogs[call]?.let {
                it.callerCount++
                logSink = it.networkLog
            }
            if (logSink == null) {
                val networkLog = OkHttpNetworkLog()
                networkLog.also { callLogs[call] = CallLogEntry(it, 1) }
                logSink = networkLog
            }
            return logSink
        }
    }

    override fun getNetworkLog(call: Call): OkHttpNetworkLogSink? {
        synchronized(call) { return callLogs[call]?.networkLog }
    }

    override fun endNetworkLog(call: Call, exception: Exception?) {
        synchronized(call) {
            val callLogEntry = callLogs[call]
            if (callLogEntry != null) {
                // With count 2, the first end only lowers it to 1; the next end inserts the log
                // with the exception and current sanitizer, then removes the entry.
                if (callLogEntry.callerCount > 1) {
                    callLogEntry.callerCount--
                } else if (callLogEntry.callerCount == 1) {
                    val writableNetworkLog = callLogEntry.networkLog
                    writableNetworkLog.insert(exception, sanitizerProvider.invoke())
                    callLogs.remove(call)
                } else {
                    "Illegal NetworkLog callers count: ${callLogEntry.callerCount}".let {
                        IBGDiagnostics.reportNonFatal(
                            IllegalStateException(it), it
                        )
                    }
                }
            } else {
                "Ending NetworkLog without starting it".let {
                    IBGDiagnostics.reportNonFatal(
                        IllegalStateException(it), it
                    )
                }
            }
        }
    }

    override fun getInjectableHeaders(call: Call, headerName: String?) =
        synchronized(call) {
            // Returns null when the call has no active log.
            callLogs[call]?.networkLog?.getInjectableHeader(headerName)
        }
}
