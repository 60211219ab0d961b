/*
 * Declares the ApplicationController injector as an entry point of SingletonComponent, so Hilt can
 * inject the application class.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.jalmevel.android.ApplicationController_GeneratedInjector"
)
public class _com_jalmevel_android_ApplicationController_GeneratedInjector {
}
