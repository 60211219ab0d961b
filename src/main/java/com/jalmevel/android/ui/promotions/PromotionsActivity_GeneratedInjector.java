/*
 * Entry point in the Hilt activity component used by the base class to inject a
 * PromotionsActivity.
 */
package com.jalmevel.android.ui.promotions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PromotionsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PromotionsActivity_GeneratedInjector {
  void injectPromotionsActivity(PromotionsActivity unsafeCast);
}
