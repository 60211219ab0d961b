/*
 * Supplies a SignInConflictFragment with its ActivityStarterManager through Dagger's
 * MembersInjector contract. The provider is stored once, at construction. Each injectMembers call
 * then pulls a value from it and passes both the fragment and that value to
 * BaseFragment_MembersInjector, which performs the actual assignment.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the field that a SignInConflictFragment inherits from BaseFragment; the
 * SignInConflictFragment itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInConflictFragment_MembersInjector implements MembersInjector<SignInConflictFragment> {
  // Kept as a provider rather than a resolved manager, so scoping and lifetime are decided by the
  // binding the component passes in.
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public SignInConflictFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<SignInConflictFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new SignInConflictFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(SignInConflictFragment instance) {
    // get() runs on every call. Two injected fragments therefore receive one shared manager or two
    // separate ones, depending on how that binding is scoped.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
