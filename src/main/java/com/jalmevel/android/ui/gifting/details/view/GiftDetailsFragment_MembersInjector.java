/*
 * Supplies the MembersInjector used for GiftDetailsFragment, whose injectMembers body is empty, so
 * calling it on any instance, even null, changes nothing.
 */
package com.jalmevel.android.ui.gifting.details.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A GiftDetailsFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftDetailsFragment_MembersInjector implements MembersInjector<GiftDetailsFragment> {
  public GiftDetailsFragment_MembersInjector() {
  }

  // Each call returns a new injector; instances hold no state, so any one serves as well as
  // another.
  public static MembersInjector<GiftDetailsFragment> create() {
    return new GiftDetailsFragment_MembersInjector();
  }

  @Override
  public void injectMembers(GiftDetailsFragment instance) {
  }
}
