/*
 * Base class for AddCreditNewActivity that fills its injected fields once the activity has a
 * context. The constructor registers a context listener that calls inject. inject runs at most
 * once per instance, then fetches the component through this object and passes the activity to
 * AddCreditNewActivity_GeneratedInjector.
 */
package com.jalmevel.android.ui.credits.new_credits_screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddCreditNewActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_AddCreditNewActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor, so injection waits until the activity's context exists
    // rather than running during construction.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    // The flag is set before the lookup. If the cast to GeneratedComponentManagerHolder throws, a
    // later call will not try again.
    injected = true;
    ((AddCreditNewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAddCreditNewActivity((AddCreditNewActivity) UnsafeCasts.<Object>unsafeCast(this));
  }
}
