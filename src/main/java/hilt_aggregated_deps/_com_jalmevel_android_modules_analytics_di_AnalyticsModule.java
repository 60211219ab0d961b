/*
 * Registers AnalyticsModule from modules.analytics.di with Hilt's SingletonComponent, making its
 * bindings app-wide.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.jalmevel.android.modules.analytics.di.AnalyticsModule"
)
public class _com_jalmevel_android_modules_analytics_di_AnalyticsModule {
}
