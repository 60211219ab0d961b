/*
 * Fills the ActivityStarterManager that a ChangePasswordFragment inherits from BaseFragment. The
 * value comes from a provider kept since construction and goes through the BaseFragment setter
 * each time injectMembers is called.
 */
package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the field that a ChangePasswordFragment inherits from BaseFragment; the
 * ChangePasswordFragment itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  // The provider is stored unchecked, so a null one goes unnoticed until injectMembers calls get.
  public ChangePasswordFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new ChangePasswordFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Calling this twice on one fragment asks the provider twice; whether both calls return the
    // same manager depends on the provider's binding.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
