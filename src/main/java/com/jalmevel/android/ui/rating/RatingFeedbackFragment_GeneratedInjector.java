/*
 * Hilt entry point, installed in the fragment component, through which generated code injects
 * dependencies into a RatingFeedbackFragment instance.
 */
package com.jalmevel.android.ui.rating;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RatingFeedbackFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RatingFeedbackFragment_GeneratedInjector {
  void injectRatingFeedbackFragment(RatingFeedbackFragment ratingFeedbackFragment);
}
