/*
 * Gives SettingsActivityNew its Hilt injection. The constructor registers a context-available
 * listener. When the activity gets a context, the listener calls inject, which casts the
 * activity's component to SettingsActivityNew_GeneratedInjector and fills the activity's fields.
 */
package com.jalmevel.android.ui.account.settings.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsActivityNew extends BaseActivity {
  /**
   * Makes inject run its body once per activity, so a later call, from the listener or from
   * BaseActivity code, does nothing.
   */
  private boolean injected = false;

  public Hilt_SettingsActivityNew() {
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
    // The flag is set before the injector runs, so a re-entrant call during injection skips
    // instead of injecting twice.
    if (!injected) {
      injected = true;
      ((SettingsActivityNew_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsActivityNew(UnsafeCasts.<SettingsActivityNew>unsafeCast(this));
    }
  }
}
