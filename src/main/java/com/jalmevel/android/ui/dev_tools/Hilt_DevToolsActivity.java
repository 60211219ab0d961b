package com.jalmevel.android.ui.dev_tools;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DevToolsActivity extends BaseActivity {
  /**
   * Ensures injection runs at most once per activity instance.
   */
  private boolean injected = false;

  public Hilt_DevToolsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until a context is available, so the component is reached only after the
    // activity has one.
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
    // Set before injecting, so a second call made during injection returns early.
    injected = true;
    ((DevToolsActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectDevToolsActivity(UnsafeCasts.<DevToolsActivity>unsafeCast(this));
  }
}
