/*
 * Gives Dagger a MembersInjector for CardEnvelopeReviewFragment: create returns a new injector on
 * each call, and injectMembers leaves the fragment untouched, so when it runs has no effect on the
 * fragment's setup.
 */
package com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A CardEnvelopeReviewFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardEnvelopeReviewFragment_MembersInjector implements MembersInjector<CardEnvelopeReviewFragment> {
  public CardEnvelopeReviewFragment_MembersInjector() {
  }

  public static MembersInjector<CardEnvelopeReviewFragment> create() {
    return new CardEnvelopeReviewFragment_MembersInjector();
  }

  @Override
  public void injectMembers(CardEnvelopeReviewFragment instance) {
  }
}
