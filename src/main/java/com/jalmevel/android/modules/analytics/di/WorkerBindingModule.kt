/*
 * Contributes AnalyticsWorker.Factory to a Dagger multibound map of ChildWorkerFactory values,
 * keyed by the AnalyticsWorker class through WorkerKey.
 */
package com.jalmevel.android.modules.analytics.di

import com.jalmevel.android.modules.analytics.base.AnalyticsWorker
import com.jalmevel.android.modules.analytics.base.ChildWorkerFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface WorkerBindingModule {
    @Binds
    @IntoMap
    @WorkerKey(AnalyticsWorker::class)
    fun bindAnalyticsWorker(factory: AnalyticsWorker.Factory): ChildWorkerFactory
}
