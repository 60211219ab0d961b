package com.jalmevel.android.utils;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Runs Hilt injection once the activity's context becomes available, so fields are filled before
 * the subclass uses them.
 */
public abstract class Hilt_TNPalette2021 extends BaseActivity {
  private boolean injected = false;

  public Hilt_TNPalette2021() {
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
    // Both the listener and a direct call can reach this method. The flag makes the second call a
    // no-op.
    if (injected) return;
    injected = true;
    ((TNPalette2021_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTNPalette2021(
      (TNPalette2021) UnsafeCasts.unsafeCast(this));
  }
}
