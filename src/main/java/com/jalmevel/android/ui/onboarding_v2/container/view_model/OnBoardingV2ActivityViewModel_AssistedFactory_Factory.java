/*
 * Dagger Factory that returns OnBoardingV2ActivityViewModel_AssistedFactory instances. Unlike the
 * coordinator and relationships factories, it passes its string formatter provider along
 * unresolved. The formatter is therefore only fetched later, each time the assisted factory's
 * create runs.
 */
package com.jalmevel.android.ui.onboarding_v2.container.view_model;

import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@ScopeMetadata
public final class OnBoardingV2ActivityViewModel_AssistedFactory_Factory implements Factory<OnBoardingV2ActivityViewModel_AssistedFactory> {
  private final Provider<OnBoardingV2StringFormatter> onBoardingV2StringFormatterProvider;

  public OnBoardingV2ActivityViewModel_AssistedFactory_Factory(
      Provider<OnBoardingV2StringFormatter> onBoardingV2StringFormatterProvider) {
    this.onBoardingV2StringFormatterProvider = onBoardingV2StringFormatterProvider;
  }

  @Override
  public OnBoardingV2ActivityViewModel_AssistedFactory get() {
    // Each get builds a new assisted factory, and this class caches nothing.
    return newInstance(onBoardingV2StringFormatterProvider);
  }

  public static OnBoardingV2ActivityViewModel_AssistedFactory_Factory create(
      Provider<OnBoardingV2StringFormatter> onBoardingV2StringFormatterProvider) {
    return new OnBoardingV2ActivityViewModel_AssistedFactory_Factory(onBoardingV2StringFormatterProvider);
  }

  // This takes a Provider rather than a formatter to match the assisted factory's constructor, so
  // no get() is called at this point.
  public static OnBoardingV2ActivityViewModel_AssistedFactory newInstance(
      Provider<OnBoardingV2StringFormatter> onBoardingV2StringFormatter) {
    return new OnBoardingV2ActivityViewModel_AssistedFactory(onBoardingV2StringFormatter);
  }
}
