/*
 * Supplies Dagger with a member injector for PostcardAddMapBottomSheetFragment whose injection
 * step changes nothing on the fragment.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A PostcardAddMapBottomSheetFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostcardAddMapBottomSheetFragment_MembersInjector implements MembersInjector<PostcardAddMapBottomSheetFragment> {
  public PostcardAddMapBottomSheetFragment_MembersInjector() {
  }

  // Each call builds a new stateless injector, so callers may keep or discard any of them.
  public static MembersInjector<PostcardAddMapBottomSheetFragment> create() {
    return new PostcardAddMapBottomSheetFragment_MembersInjector();
  }

  // The instance is never read, so a null argument passes too.
  @Override
  public void injectMembers(PostcardAddMapBottomSheetFragment instance) {
  }
}
