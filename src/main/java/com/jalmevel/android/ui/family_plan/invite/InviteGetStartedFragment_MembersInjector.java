/*
 * Gives Dagger a MembersInjector for InviteGetStartedFragment that fills its inherited
 * ActivityStarterManager. The constructor stores a provider, and each injectMembers call resolves
 * it. The result is passed to BaseFragment_MembersInjector, which writes the superclass field.
 */
package com.jalmevel.android.ui.family_plan.invite;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the one field that a InviteGetStartedFragment inherits from BaseFragment; the class itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteGetStartedFragment_MembersInjector implements MembersInjector<InviteGetStartedFragment> {
  // Only a provider is stored, so nothing is resolved until injectMembers runs.
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public InviteGetStartedFragment_MembersInjector(Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  // Static factory that wraps the constructor. Each call returns a new injector around the given
  // provider.
  public static MembersInjector<InviteGetStartedFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new InviteGetStartedFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(InviteGetStartedFragment instance) {
    // get() is called afresh for every injection. Repeating the injection replaces the field with
    // the provider's latest result.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
