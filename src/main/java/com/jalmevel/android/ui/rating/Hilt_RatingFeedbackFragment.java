package com.jalmevel.android.ui.rating;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for RatingFeedbackFragment: its BaseFragment already holds the fragment component; this
 * injects RatingFeedbackFragment itself in onAttach.
 */
public abstract class Hilt_RatingFeedbackFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_RatingFeedbackFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RatingFeedbackFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectRatingFeedbackFragment(UnsafeCasts.<RatingFeedbackFragment>unsafeCast(this));
    }
  }
}
