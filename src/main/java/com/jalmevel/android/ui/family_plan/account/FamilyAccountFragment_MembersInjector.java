/*
 * Stores one Provider and, in injectMembers, hands the value it returns to
 * BaseFragment_MembersInjector's static setter. The provider is read at injection time, not at
 * construction.
 */
package com.jalmevel.android.ui.family_plan.account;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the one field that a FamilyAccountFragment inherits from BaseFragment; the class itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FamilyAccountFragment_MembersInjector implements MembersInjector<FamilyAccountFragment> {
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public FamilyAccountFragment_MembersInjector(Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<FamilyAccountFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    // Does the same as the constructor. Callers can use either.
    return new FamilyAccountFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(FamilyAccountFragment instance) {
    // get runs once for each fragment injected, so every FamilyAccountFragment asks the provider
    // anew.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
