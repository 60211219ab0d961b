/*
 * Hilt entry point, installed in the fragment component, through which generated code injects
 * dependencies into a RatingSelectionFragment instance.
 */
package com.jalmevel.android.ui.rating;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RatingSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RatingSelectionFragment_GeneratedInjector {
  void injectRatingSelectionFragment(RatingSelectionFragment ratingSelectionFragment);
}
