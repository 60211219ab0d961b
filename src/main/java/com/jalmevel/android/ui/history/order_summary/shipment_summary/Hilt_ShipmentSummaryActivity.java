/*
 * Adds Hilt field injection to ShipmentSummaryActivity on top of BaseSummaryActivity and overrides
 * BaseSummaryActivity's inject(). The constructor registers a listener that calls inject() once
 * the activity's context is available. inject() reads the component through the
 * GeneratedComponentManagerHolder interface and passes this activity to
 * ShipmentSummaryActivity_GeneratedInjector.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShipmentSummaryActivity extends BaseSummaryActivity {
  private boolean injected = false;

  public Hilt_ShipmentSummaryActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      // The cast to GeneratedComponentManagerHolder and the use as a ShipmentSummaryActivity are
      // checked at run time, so a ClassCastException is thrown if this object is not both. This
      // override does not call super.inject().
      injected = true;
      ((ShipmentSummaryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_ShipmentSummaryActivity>unsafeCast(this)).generatedComponent()).injectShipmentSummaryActivity(UnsafeCasts.<ShipmentSummaryActivity>unsafeCast(this));
    }
  }
}
