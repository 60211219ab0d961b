/*
 * Supplies FeatureNavigation objects to Dagger by pulling a TermsURLUtil from the held provider
 * and passing it to the FeatureNavigation constructor.
 */
package com.jalmevel.android.ui;

import com.jalmevel.android.utils.TermsURLUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureNavigation_Factory implements Factory<FeatureNavigation> {
  private final Provider<TermsURLUtil> termsURLUtilProvider;

  public FeatureNavigation_Factory(Provider<TermsURLUtil> termsURLUtilProvider) {
    this.termsURLUtilProvider = termsURLUtilProvider;
  }

  @Override
  public FeatureNavigation get() {
    return newInstance(termsURLUtilProvider.get());
  }

  public static FeatureNavigation_Factory create(Provider<TermsURLUtil> termsURLUtilProvider) {
    return new FeatureNavigation_Factory(termsURLUtilProvider);
  }

  /**
   * Static entry point that skips the provider, so code that already holds a TermsURLUtil can
   * build FeatureNavigation directly; get delegates here.
   */
  public static FeatureNavigation newInstance(TermsURLUtil termsURLUtil) {
    return new FeatureNavigation(termsURLUtil);
  }
}
