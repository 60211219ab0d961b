/*
 * Entry point in the activity component that Hilt_ProductFlowActivity casts its component to, in
 * order to inject ProductFlowActivity.
 */
package com.jalmevel.android.ui.productflow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductFlowActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProductFlowActivity_GeneratedInjector {
  /**
   * Sets every injected member on the given activity.
   */
  void injectProductFlowActivity(ProductFlowActivity productFlowActivity);
}
