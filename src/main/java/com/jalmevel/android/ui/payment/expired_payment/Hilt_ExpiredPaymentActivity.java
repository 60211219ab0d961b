/*
 * Base class for ExpiredPaymentActivity that arranges for its fields to be injected. The
 * constructor registers a listener that calls inject() once a Context is available. inject() looks
 * up this activity's component, casts it to ExpiredPaymentActivity_GeneratedInjector and passes
 * this activity to it. A boolean flag limits injection to the first call.
 */
package com.jalmevel.android.ui.payment.expired_payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExpiredPaymentActivity extends BaseActivity {
  /**
   * Set to true before the injector runs, so any later inject() call, from the listener or
   * elsewhere, does nothing.
   */
  private boolean injected = false;

  public Hilt_ExpiredPaymentActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // With androidx activities, the listener fires during onCreate, once a Context exists, so
    // fields are filled before subclass code in onCreate reads them.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public void inject() {
    // Both casts throw ClassCastException if this object is not a GeneratedComponentManagerHolder
    // or not an ExpiredPaymentActivity, or if the component lacks the injector interface.
    if (!injected) {
      injected = true;
      ((ExpiredPaymentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectExpiredPaymentActivity((ExpiredPaymentActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
