/*
 * Entry point installed in the activity component, through which that component fills an
 * AddCreditNewActivity's injected members.
 */
package com.jalmevel.android.ui.credits.new_credits_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddCreditNewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddCreditNewActivity_GeneratedInjector {
  /**
   * Called from Hilt_AddCreditNewActivity.inject with the activity itself.
   */
  void injectAddCreditNewActivity(AddCreditNewActivity addCreditNewActivity);
}
