/*
 * Performs Dagger member injection for QuickStartProductFragment. injectMembers takes a
 * FeatureNavigation from the provider and writes it into the fragment's featureNavigation field
 * through the static helper, which can also be called directly with a ready value.
 */
package com.jalmevel.android.ui.main.quick_start_product.view;

import com.jalmevel.android.ui.FeatureNavigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class QuickStartProductFragment_MembersInjector implements MembersInjector<QuickStartProductFragment> {
  private final Provider<FeatureNavigation> featureNavigationProvider;

  public QuickStartProductFragment_MembersInjector(
      Provider<FeatureNavigation> featureNavigationProvider) {
    this.featureNavigationProvider = featureNavigationProvider;
  }

  public static MembersInjector<QuickStartProductFragment> create(
      Provider<FeatureNavigation> featureNavigationProvider) {
    return new QuickStartProductFragment_MembersInjector(featureNavigationProvider);
  }

  @Override
  public void injectMembers(QuickStartProductFragment instance) {
    // The provider is asked on each injection, so every fragment instance gets whatever the
    // FeatureNavigation binding yields at that moment.
    injectFeatureNavigation(instance, featureNavigationProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment.featureNavigation")
  public static void injectFeatureNavigation(QuickStartProductFragment instance,
      FeatureNavigation featureNavigation) {
    // Plain field write with no checks; the assignment compiles only because the field is not
    // private and is reachable from this package.
    instance.featureNavigation = featureNavigation;
  }
}
