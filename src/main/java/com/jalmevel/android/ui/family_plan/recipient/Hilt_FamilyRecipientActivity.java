/*
 * Base for FamilyRecipientActivity that injects its fields once a context is available. It reaches
 * the activity component by casting itself to GeneratedComponentManagerHolder, which this class
 * does not declare, so a supertype must supply it.
 */
package com.jalmevel.android.ui.family_plan.recipient;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FamilyRecipientActivity extends BaseActivity  {
  private boolean injected = false;

  public Hilt_FamilyRecipientActivity() {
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
    // The flag limits injection to a single run, whether inject() is reached through the context
    // listener or called directly.
    if (!injected) {
      injected = true;
      ((FamilyRecipientActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFamilyRecipientActivity(UnsafeCasts.<FamilyRecipientActivity>unsafeCast(this));
    }
  }
}
