/*
 * Base activity that injects FamilyAccountActivity once its context is available. The constructor
 * registers a listener, and that listener calls inject, which fetches
 * FamilyAccountActivity_GeneratedInjector from the component and runs it on this instance.
 */
package com.jalmevel.android.ui.family_plan.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FamilyAccountActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_FamilyAccountActivity() {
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
    // The injected flag turns later calls into no-ops, so members are set only once per instance.
    if (!injected) {
      injected = true;
      ((FamilyAccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder)this).generatedComponent()).injectFamilyAccountActivity(UnsafeCasts.<FamilyAccountActivity>unsafeCast(this));
    }
  }
}
