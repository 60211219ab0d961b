/*
 * Pairs a call's network log with the number of callers currently sharing it.
 */
package com.instabug.library.apm_network_log_repository

import com.instabug.library.apmokhttplogger.model.OkHttpNetworkLog

internal class CallLogEntry(val networkLog: OkHttpNetworkLog, var callerCount: Int)
