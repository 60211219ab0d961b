/*
 * Gives a Dagger component a MembersInjector for RatingBottomSheetDialog whose injectMembers
 * leaves the dialog untouched, so no dependency is built for it.
 */
package com.jalmevel.android.ui.rating;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A RatingBottomSheetDialog has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingBottomSheetDialog_MembersInjector implements MembersInjector<RatingBottomSheetDialog> {
  public RatingBottomSheetDialog_MembersInjector() {
  }

  // Returns a new, stateless injector on each call; no provider is needed because injectMembers
  // reads nothing.
  public static MembersInjector<RatingBottomSheetDialog> create() {
    return new RatingBottomSheetDialog_MembersInjector();
  }

  @Override
  public void injectMembers(RatingBottomSheetDialog instance) {
  }
}
