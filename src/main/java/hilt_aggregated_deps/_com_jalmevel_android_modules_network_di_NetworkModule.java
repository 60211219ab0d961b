/*
 * Registers modules.network.di.NetworkModule with SingletonComponent, apart from the like-named
 * module under di.modules.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.jalmevel.android.modules.network.di.NetworkModule"
)
public class _com_jalmevel_android_modules_network_di_NetworkModule {
}
