/*
 * Gives Dagger a MembersInjector for InviteConfirmationFragment that sets its inherited
 * ActivityStarterManager. The provider given at construction is stored, and each injectMembers
 * call asks it for a value. The field write is handed to BaseFragment_MembersInjector's static
 * helper, so this class has no access to the field itself.
 */
package com.jalmevel.android.ui.family_plan.invite;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the one field that a InviteConfirmationFragment inherits from BaseFragment; the class itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteConfirmationFragment_MembersInjector implements MembersInjector<InviteConfirmationFragment> {
  // A provider is stored instead of a resolved value, so the dependency is looked up when
  // injectMembers runs, not when the injector is built.
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public InviteConfirmationFragment_MembersInjector(Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<InviteConfirmationFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new InviteConfirmationFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(InviteConfirmationFragment instance) {
    // Calls get() once per injection. Whether repeated injections receive the same
    // ActivityStarterManager depends on how the provider is bound.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
