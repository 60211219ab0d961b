package com.jalmevel.android.ui.account.settings.connected_accounts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.TNBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConnectedAccountsActivity extends TNBaseActivity {
  private boolean injected = false;

  public Hilt_ConnectedAccountsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity fires this during onCreate, so presenter is null in constructors. It is
    // set once super.onCreate returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag makes later calls no-ops, so injection happens once per instance.
    if (!injected) {
      injected = true;
      ((ConnectedAccountsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectConnectedAccountsActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
