/*
 * Declares the Hilt entry point, installed in the fragment component, whose one method the
 * component implements so that a CardEnvelopeReviewFragment can have its injected fields filled.
 */
package com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardEnvelopeReviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardEnvelopeReviewFragment_GeneratedInjector {
  void injectCardEnvelopeReviewFragment(CardEnvelopeReviewFragment cardEnvelopeReviewFragment);
}
