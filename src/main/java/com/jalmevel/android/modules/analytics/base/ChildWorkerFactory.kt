/*
 * Contract that lets AnalyticsWorkerFactory build a worker from a context and WorkerParameters.
 */
package com.jalmevel.android.modules.analytics.base

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
