/*
 * Creates OnBoardingV2StringFormatter objects for Dagger from an Android Resources instance. The
 * factory keeps only the provider. Each get() resolves Resources at that moment and routes it
 * through newInstance, the same path direct callers use.
 */
package com.jalmevel.android.ui.onboarding_v2;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingV2StringFormatter_Factory implements Factory<OnBoardingV2StringFormatter> {
  private final Provider<Resources> resourcesProvider;

  public OnBoardingV2StringFormatter_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OnBoardingV2StringFormatter get() {
    return newInstance(resourcesProvider.get());
  }

  public static OnBoardingV2StringFormatter_Factory create(
      Provider<Resources> resourcesProvider) {
    return new OnBoardingV2StringFormatter_Factory(resourcesProvider);
  }

  /**
   * Skips the provider entirely, so a test or other caller can pass any Resources it chooses, such
   * as one built for a specific configuration.
   */
  public static OnBoardingV2StringFormatter newInstance(Resources resources) {
    return new OnBoardingV2StringFormatter(resources);
  }
}
