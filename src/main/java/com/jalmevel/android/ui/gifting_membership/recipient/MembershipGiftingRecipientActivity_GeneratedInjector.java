package com.jalmevel.android.ui.gifting_membership.recipient;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point interface to be referenced in generated code when injecting the generated
 * component.
 */
@OriginatingElement(
    topLevelClass = MembershipGiftingRecipientActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MembershipGiftingRecipientActivity_GeneratedInjector {
  /**
   * Installed in the activity component, so the activity can receive activity-scoped and
   * wider-scoped bindings.
   */
  void injectMembershipGiftingRecipientActivity(
      MembershipGiftingRecipientActivity membershipGiftingRecipientActivity);
}
