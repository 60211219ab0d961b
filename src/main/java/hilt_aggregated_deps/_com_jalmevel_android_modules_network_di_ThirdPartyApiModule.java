/*
 * Registers ThirdPartyApiModule from modules.network.di with Hilt's SingletonComponent, making its
 * bindings app-wide.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.jalmevel.android.modules.network.di.ThirdPartyApiModule"
)
public class _com_jalmevel_android_modules_network_di_ThirdPartyApiModule {
}
