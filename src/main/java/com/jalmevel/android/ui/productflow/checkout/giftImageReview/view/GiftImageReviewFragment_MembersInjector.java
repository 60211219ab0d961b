/*
 * Gives Dagger a MembersInjector for GiftImageReviewFragment; create() returns a new, stateless
 * injector on each call, and injectMembers leaves the fragment exactly as it was.
 */
package com.jalmevel.android.ui.productflow.checkout.giftImageReview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A GiftImageReviewFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftImageReviewFragment_MembersInjector implements MembersInjector<GiftImageReviewFragment> {
  public GiftImageReviewFragment_MembersInjector() {
  }

  // No shared instance is kept, so two calls return different but interchangeable objects.
  public static MembersInjector<GiftImageReviewFragment> create() {
    return new GiftImageReviewFragment_MembersInjector();
  }

  @Override
  public void injectMembers(GiftImageReviewFragment instance) {
  }
}
