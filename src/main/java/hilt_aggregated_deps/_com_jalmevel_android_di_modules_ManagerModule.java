/*
 * Registers ManagerModule with Hilt's SingletonComponent; the empty class only carries this
 * annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.jalmevel.android.di.modules.ManagerModule"
)
public class _com_jalmevel_android_di_modules_ManagerModule {
}
