/*
 * Gives Dagger a MembersInjector for EditBottomSheetDialog whose injection step does nothing,
 * since no dependencies are needed.
 */
package com.jalmevel.android.ui.family_plan.edit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A EditBottomSheetDialog has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditBottomSheetDialog_MembersInjector implements MembersInjector<EditBottomSheetDialog> {
  public EditBottomSheetDialog_MembersInjector() {
  }

  // Takes no providers, and each call builds a separate injector.
  public static MembersInjector<EditBottomSheetDialog> create() {
    return new EditBottomSheetDialog_MembersInjector();
  }

  // The body never touches the instance, so repeated calls, or a null argument, have no effect.
  @Override
  public void injectMembers(EditBottomSheetDialog instance) {
  }
}
