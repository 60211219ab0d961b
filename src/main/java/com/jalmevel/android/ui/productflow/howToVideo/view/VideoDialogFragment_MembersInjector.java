/*
 * Fulfils the MembersInjector contract for VideoDialogFragment so code that expects an injector
 * can still be handed one. create returns a new stateless injector each time.
 */
package com.jalmevel.android.ui.productflow.howToVideo.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A VideoDialogFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDialogFragment_MembersInjector implements MembersInjector<VideoDialogFragment> {
  public VideoDialogFragment_MembersInjector() {
  }

  public static MembersInjector<VideoDialogFragment> create() {
    return new VideoDialogFragment_MembersInjector();
  }

  // The empty body never touches instance, so even a null argument passes without error.
  @Override
  public void injectMembers(VideoDialogFragment instance) {
  }
}
