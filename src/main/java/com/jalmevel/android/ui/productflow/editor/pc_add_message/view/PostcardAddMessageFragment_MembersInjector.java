/*
 * Supplies Dagger with a member injector for PostcardAddMessageFragment whose injection step does
 * nothing.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A PostcardAddMessageFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostcardAddMessageFragment_MembersInjector implements MembersInjector<PostcardAddMessageFragment> {
  public PostcardAddMessageFragment_MembersInjector() {
  }

  // Returns a new stateless injector on every call.
  public static MembersInjector<PostcardAddMessageFragment> create() {
    return new PostcardAddMessageFragment_MembersInjector();
  }

  // The instance is never read, so a null argument raises nothing.
  @Override
  public void injectMembers(PostcardAddMessageFragment instance) {
  }
}
