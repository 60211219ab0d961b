/*
 * Declares the activity-level entry point that the Hilt base activity casts its component to, so
 * that it can inject the fields of a FamilyRecipientActivity.
 */
package com.jalmevel.android.ui.family_plan.recipient;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FamilyRecipientActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FamilyRecipientActivity_GeneratedInjector {
  void injectFamilyRecipientActivity(FamilyRecipientActivity familyRecipientActivity);
}
