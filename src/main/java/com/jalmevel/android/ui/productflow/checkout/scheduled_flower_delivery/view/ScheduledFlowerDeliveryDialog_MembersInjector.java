/*
 * Gives Dagger a MembersInjector for ScheduledFlowerDeliveryDialog; create() returns a new,
 * stateless injector on each call, and injectMembers leaves the dialog exactly as it was, whenever
 * it is called.
 */
package com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ScheduledFlowerDeliveryDialog has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduledFlowerDeliveryDialog_MembersInjector implements MembersInjector<ScheduledFlowerDeliveryDialog> {
  public ScheduledFlowerDeliveryDialog_MembersInjector() {
  }

  // No shared instance is kept, so two calls return different but interchangeable objects.
  public static MembersInjector<ScheduledFlowerDeliveryDialog> create() {
    return new ScheduledFlowerDeliveryDialog_MembersInjector();
  }

  @Override
  public void injectMembers(ScheduledFlowerDeliveryDialog instance) {
  }
}
