/*
 * Declares a Hilt entry point, installed in the activity component, through which that component
 * injects the dependencies of a GiftingFlowActivity.
 */
package com.jalmevel.android.ui.gifting.host.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GiftingFlowActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GiftingFlowActivity_GeneratedInjector {
  void injectGiftingFlowActivity(GiftingFlowActivity giftingFlowActivity);
}
