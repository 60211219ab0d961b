/*
 * Registers DatabaseModule from modules.database.di with Hilt's SingletonComponent, making its
 * bindings app-wide.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.jalmevel.android.modules.database.di.DatabaseModule"
)
public class _com_jalmevel_android_modules_database_di_DatabaseModule {
}
