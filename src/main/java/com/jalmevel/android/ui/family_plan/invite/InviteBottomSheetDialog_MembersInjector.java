/*
 * Gives Dagger a MembersInjector for InviteBottomSheetDialog whose injection step is empty,
 * because nothing needs injecting.
 */
package com.jalmevel.android.ui.family_plan.invite;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A InviteBottomSheetDialog has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteBottomSheetDialog_MembersInjector implements MembersInjector<InviteBottomSheetDialog> {
  public InviteBottomSheetDialog_MembersInjector() {
  }

  // Needs no providers, and each call returns a separate injector.
  public static MembersInjector<InviteBottomSheetDialog> create() {
    return new InviteBottomSheetDialog_MembersInjector();
  }

  // The instance is never read or written, so calling this repeatedly, or with null, changes
  // nothing.
  @Override
  public void injectMembers(InviteBottomSheetDialog instance) {
  }
}
