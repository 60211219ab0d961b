/*
 * Base for CreditLedgerActivity that starts field injection when the activity's context becomes
 * available. inject() casts itself to GeneratedComponentManagerHolder, which this class does not
 * implement, so that holder must come from the TNBaseActivity chain.
 */
package com.jalmevel.android.ui.account.credit_logs;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.TNBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreditLedgerActivity extends TNBaseActivity {
  private boolean injected = false;

  public Hilt_CreditLedgerActivity() {
    super();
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
    // The flag is set before injecting, so any later call to inject() does nothing.
    if (!injected) {
      injected = true;
      ((CreditLedgerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreditLedgerActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
