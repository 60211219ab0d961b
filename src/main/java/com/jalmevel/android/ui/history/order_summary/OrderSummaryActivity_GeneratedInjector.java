/*
 * Declares the entry point Hilt installs in the activity component. Its one method injects an
 * OrderSummaryActivity's dependencies and is what Hilt_OrderSummaryActivity.inject calls.
 */
package com.jalmevel.android.ui.history.order_summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderSummaryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderSummaryActivity_GeneratedInjector {
  void injectOrderSummaryActivity(OrderSummaryActivity orderSummaryActivity);
}
