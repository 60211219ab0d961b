/*
 * Declares the Hilt entry point, installed in the fragment component, through which the component
 * injects the members of a ScheduledFlowerDeliveryDialog by calling
 * injectScheduledFlowerDeliveryDialog with it.
 */
package com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScheduledFlowerDeliveryDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduledFlowerDeliveryDialog_GeneratedInjector {
  void injectScheduledFlowerDeliveryDialog(
      ScheduledFlowerDeliveryDialog scheduledFlowerDeliveryDialog);
}
