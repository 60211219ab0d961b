/*
 * Base activity for OrderSummaryActivity that runs Hilt member injection once a Context becomes
 * available. It does this by casting itself to the component holder and calling
 * OrderSummaryActivity_GeneratedInjector on its component.
 */
package com.jalmevel.android.ui.history.order_summary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderSummaryActivity extends BaseSummaryActivity  {
  private boolean injected = false;

  public Hilt_OrderSummaryActivity() {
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
    // The flag is set before injecting, so later inject calls, from the listener or elsewhere, do
    // nothing after the first.
    if (!injected) {
      injected = true;
      ((OrderSummaryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder)
          UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOrderSummaryActivity((OrderSummaryActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
