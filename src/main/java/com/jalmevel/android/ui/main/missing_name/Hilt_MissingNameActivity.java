/*
 * Injects the missing-name activity through Hilt once a context exists. The constructor registers
 * a context-available listener, and that listener calls inject(), which gets the injector from
 * this object's component and injects this instance.
 */
package com.jalmevel.android.ui.main.missing_name;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MissingNameActivity extends BaseActivity {
  /**
   * Set before the injection runs, so a second call to inject() returns without injecting again.
   */
  private boolean injected = false;

  public Hilt_MissingNameActivity() {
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
      injected = true;
      ((MissingNameActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectMissingNameActivity(UnsafeCasts.<MissingNameActivity>unsafeCast(this));
    }
  }
}
