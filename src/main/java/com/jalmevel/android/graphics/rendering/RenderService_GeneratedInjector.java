/*
 * Entry point in Hilt's service component. Hilt_RenderService casts its component to this
 * interface to inject RenderService's fields.
 */
package com.jalmevel.android.graphics.rendering;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RenderService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface RenderService_GeneratedInjector {
  void injectRenderService(RenderService renderService);
}
