/*
 * Base for AboutActivity that ties injection to the activity lifecycle. The constructor registers
 * a listener that calls inject once a context is available, and inject fills the activity's
 * members through AboutActivity_GeneratedInjector.
 */
package com.jalmevel.android.ui.account.about;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AboutActivity extends BaseActivity {
  public Hilt_AboutActivity() {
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

  private boolean injected = false;

  @Override
  public void inject() {
    // The flag turns repeated inject calls, whether from the listener or from callers of the
    // overridden method, into no-ops.
    if (injected) {
      return;
    }
    injected = true;
    ((AboutActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAboutActivity((AboutActivity) UnsafeCasts.unsafeCast(this));
  }
}
