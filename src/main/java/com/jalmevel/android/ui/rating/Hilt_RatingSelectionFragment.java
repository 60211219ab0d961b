package com.jalmevel.android.ui.rating;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for RatingSelectionFragment: its BaseFragment already holds the fragment component; this
 * injects RatingSelectionFragment itself in onAttach.
 */
public abstract class Hilt_RatingSelectionFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_RatingSelectionFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RatingSelectionFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectRatingSelectionFragment(UnsafeCasts.<RatingSelectionFragment>unsafeCast(this));
    }
  }
}
