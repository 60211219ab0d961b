/*
 * Declares the RenderService injector as an entry point of ServiceComponent, so Hilt can inject
 * that service when it is created.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "com.jalmevel.android.graphics.rendering.RenderService_GeneratedInjector"
)
public class _com_jalmevel_android_graphics_rendering_RenderService_GeneratedInjector {
}
