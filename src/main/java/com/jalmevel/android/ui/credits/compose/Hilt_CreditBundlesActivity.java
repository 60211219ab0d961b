/*
 * Base class for CreditBundlesActivity that fills its injected fields once the activity's context
 * becomes available. The constructor registers a context listener, and the listener calls inject.
 * inject looks up the component through this object and passes the activity to
 * injectCreditBundlesActivity.
 */
package com.jalmevel.android.ui.credits.compose;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreditBundlesActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_CreditBundlesActivity() {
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
    // The flag turns later calls into no-ops. It is set before injecting, so an injection that
    // fails is not retried.
    if (injected) {
      return;
    }
    injected = true;
    ((CreditBundlesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectCreditBundlesActivity((CreditBundlesActivity) UnsafeCasts.<Object>unsafeCast(this));
  }
}
