/*
 * Supplies Dagger with a member injector for GcPackMessageSelectionFragment that leaves each
 * instance exactly as it was passed in.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A GcPackMessageSelectionFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GcPackMessageSelectionFragment_MembersInjector implements MembersInjector<GcPackMessageSelectionFragment> {
  public GcPackMessageSelectionFragment_MembersInjector() {
  }

  // Each call returns a fresh injector, and none of them holds any state.
  public static MembersInjector<GcPackMessageSelectionFragment> create() {
    return new GcPackMessageSelectionFragment_MembersInjector();
  }

  // The body never reads the instance, so even a null argument passes.
  @Override
  public void injectMembers(GcPackMessageSelectionFragment instance) {
  }
}
