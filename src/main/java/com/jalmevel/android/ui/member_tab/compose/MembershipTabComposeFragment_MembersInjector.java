/*
 * Sets the single injectable field of a MembershipTabComposeFragment, its FeatureNavigation, from
 * a stored provider that is resolved once on each injectMembers call.
 */
package com.jalmevel.android.ui.member_tab.compose;

import com.jalmevel.android.ui.FeatureNavigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MembershipTabComposeFragment_MembersInjector implements MembersInjector<MembershipTabComposeFragment> {
  private final Provider<FeatureNavigation> featureNavigationProvider;

  public MembershipTabComposeFragment_MembersInjector(
      Provider<FeatureNavigation> featureNavigationProvider) {
    // The provider is only stored here, and no FeatureNavigation is obtained until injectMembers
    // runs.
    this.featureNavigationProvider = featureNavigationProvider;
  }

  public static MembersInjector<MembershipTabComposeFragment> create(
      Provider<FeatureNavigation> featureNavigationProvider) {
    return new MembershipTabComposeFragment_MembersInjector(featureNavigationProvider);
  }

  @Override
  public void injectMembers(MembershipTabComposeFragment instance) {
    injectFeatureNavigation(instance, featureNavigationProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.member_tab.compose.MembershipTabComposeFragment.featureNavigation")
  public static void injectFeatureNavigation(MembershipTabComposeFragment instance,
      FeatureNavigation featureNavigation) {
    // This is a direct assignment with no null check, so the field must be reachable from this
    // package and a null value is stored as given.
    instance.featureNavigation = featureNavigation;
  }
}
