/*
 * Makes the tag search activity inject its own dependencies: the constructor registers a
 * context-available listener, the listener calls inject, and inject casts this activity to a
 * component holder and hands it to TagSearchActivity_GeneratedInjector.
 */
package com.jalmevel.android.ui.blocks.tag_search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TagSearchActivity extends BaseActivity {
  public Hilt_TagSearchActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          Hilt_TagSearchActivity.this.inject();
      }
    });
  }

  private boolean injected = false;

  @Override
  public void inject() {
    // The flag is set before injecting, so later context callbacks or direct calls skip a second
    // injection.
    if (!injected) {
        injected = true;
        ((TagSearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTagSearchActivity(UnsafeCasts.<TagSearchActivity>unsafeCast(this));
    }
  }
}
