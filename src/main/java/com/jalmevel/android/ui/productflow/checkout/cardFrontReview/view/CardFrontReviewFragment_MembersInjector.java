/*
 * Gives Dagger a MembersInjector for CardFrontReviewFragment; create() returns a new, stateless
 * injector on each call, and injectMembers leaves the fragment exactly as it was.
 */
package com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A CardFrontReviewFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardFrontReviewFragment_MembersInjector implements MembersInjector<CardFrontReviewFragment> {
  public CardFrontReviewFragment_MembersInjector() {
  }

  // No shared instance is kept, so two calls return different but interchangeable objects.
  public static MembersInjector<CardFrontReviewFragment> create() {
    return new CardFrontReviewFragment_MembersInjector();
  }

  @Override
  public void injectMembers(CardFrontReviewFragment instance) {
  }
}
