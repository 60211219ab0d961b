/*
 * Abstract base for HelpCentreActivity that performs its field injection once, when the activity's
 * context becomes available. The constructor registers a context-available listener that calls
 * inject. inject casts this activity to a component holder, takes its component and calls the
 * HelpCentreActivity_GeneratedInjector method on it.
 */
package com.jalmevel.android.ui.help_centre;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HelpCentreActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_HelpCentreActivity() {
    super();
    // Registering here, before any lifecycle callback, lets injection run as soon as the context
    // is available during creation.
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
    // The flag makes inject run its body at most once, so any later call, from the listener or
    // elsewhere, does nothing.
    if (!injected) {
      injected = true;
      ((HelpCentreActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectHelpCentreActivity(UnsafeCasts.<HelpCentreActivity>unsafeCast(this));
    }
  }
}
