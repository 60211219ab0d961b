/*
 * Registers di.modules.RestApiModule with SingletonComponent, separately from the like-named
 * module in modules.network.di.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.jalmevel.android.di.modules.RestApiModule"
)
public class _com_jalmevel_android_di_modules_RestApiModule {
}
