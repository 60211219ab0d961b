/*
 * Declares the activity-component entry point that Hilt_OrderHistoryComposeActivity casts its
 * component to and calls to inject the activity's fields.
 */
package com.jalmevel.android.ui.history.compose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderHistoryComposeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderHistoryComposeActivity_GeneratedInjector {
  void injectOrderHistoryComposeActivity(OrderHistoryComposeActivity orderHistoryComposeActivity);
}
