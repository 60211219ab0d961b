/*
 * Hilt entry point in the activity component; Hilt_ShipmentSummaryActivity casts the component to
 * this interface and calls injectShipmentSummaryActivity to set the activity's injected fields.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ShipmentSummaryActivity.class)
@GeneratedEntryPoint
public interface ShipmentSummaryActivity_GeneratedInjector {
  void injectShipmentSummaryActivity(ShipmentSummaryActivity shipmentSummaryActivity);
}
