/*
 * Entry point in the activity component through which FamilyAccountActivity receives its
 * dependencies; Hilt_FamilyAccountActivity casts its component to this interface and calls its one
 * method.
 */
package com.jalmevel.android.ui.family_plan.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FamilyAccountActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FamilyAccountActivity_GeneratedInjector {
  void injectFamilyAccountActivity(FamilyAccountActivity familyAccountActivity);
}
