package com.jalmevel.android.ui.nested_panels;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * NestedPanelsActivity extends this so that its fields are injected before its own code uses them.
 */
public abstract class Hilt_NestedPanelsActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_NestedPanelsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is tied to the point where the context becomes available, which happens in
    // onCreate before subclass code runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag makes inject() run once. Later calls, including one made directly by a subclass, do
    // nothing.
    if (!injected) {
      injected = true;
      ((NestedPanelsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNestedPanelsActivity(UnsafeCasts.<NestedPanelsActivity>unsafeCast(this));
    }
  }
}
