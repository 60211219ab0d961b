package com.jalmevel.android.ui.gifting.browsing.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A GiftsFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftsFragment_MembersInjector implements MembersInjector<GiftsFragment> {
  public GiftsFragment_MembersInjector() {
  }

  public static MembersInjector<GiftsFragment> create() {
    return new GiftsFragment_MembersInjector();
  }

  @Override
  public void injectMembers(GiftsFragment instance) {
  }
}
