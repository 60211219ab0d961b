/*
 * Implements the view model's Factory interface, building a new OnBoardingV2ActivityViewModel on
 * each create call. It passes in a string formatter taken from the held provider at that moment,
 * not when this factory was built.
 */
package com.jalmevel.android.ui.onboarding_v2.container.view_model;

import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OnBoardingV2ActivityViewModel_AssistedFactory implements OnBoardingV2ActivityViewModel.Factory {
  private final Provider<OnBoardingV2StringFormatter> onBoardingV2StringFormatter;

  @Inject
  public OnBoardingV2ActivityViewModel_AssistedFactory(
      Provider<OnBoardingV2StringFormatter> onBoardingV2StringFormatter) {
    this.onBoardingV2StringFormatter = onBoardingV2StringFormatter;
  }

  @Override
  public OnBoardingV2ActivityViewModel create() {
    return new OnBoardingV2ActivityViewModel(onBoardingV2StringFormatter.get());
  }
}
