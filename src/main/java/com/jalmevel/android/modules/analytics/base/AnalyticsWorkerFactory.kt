/*
 * Supplies WorkManager with workers built by injected ChildWorkerFactory providers keyed by worker
 * class. createWorker rewrites a stored class name through WorkerClassNameFixer, loads that class
 * and takes the first map entry whose key is that class or a subtype. When the class cannot be
 * loaded or no entry matches, it returns null, which leaves creation to WorkManager's default
 * handling.
 */
package com.jalmevel.android.modules.analytics.base

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider

import kotlin.Pair

class AnalyticsWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val fixedWorkerClassName = WorkerClassNameFixer.fixIfRequired(workerClassName)
        val workerClass = try {
            workerFactories.entries.firstOrNull { Class.forName(fixedWorkerClassName).isAssignableFrom(it.key) }
        } catch (e: ClassNotFoundException) {
            return null
        } ?: return null
        return workerClass.value.get().create(appContext, workerParameters)
    }

    object WorkerClassNameFixer {
        private val workerClassName = Pair(
            "com.jalmevel.android.analytics.AnalyticsWorker",
            "com.jalmevel.android.modules.analytics.base.AnalyticsWorker"
        )

        fun fixIfRequired(className: String): String {
            // Only the exact old name is rewritten, so
            // "com.jalmevel.android.analytics.AnalyticsWorker" becomes the modules.analytics.base
            // class, while every other name passes through unchanged.
            return if (className == workerClassName.first) workerClassName.second else className
        }
    }
}
