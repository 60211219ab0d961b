/*
 * Gives a SignUpEmailFragment its ActivityStarterManager under Dagger's MembersInjector contract.
 * The constructor stores only the provider. Each injectMembers call resolves a value and delegates
 * the assignment to BaseFragment_MembersInjector, so the fragment sees the same field handling as
 * every other BaseFragment subclass.
 */
package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the field that a SignUpEmailFragment inherits from BaseFragment; the SignUpEmailFragment
 * itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpEmailFragment_MembersInjector implements MembersInjector<SignUpEmailFragment> {
  // The provider is resolved lazily at injection time, not when this injector is built.
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public SignUpEmailFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<SignUpEmailFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new SignUpEmailFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(SignUpEmailFragment instance) {
    // Each call asks the provider again, so the binding's scope decides whether fragments share
    // one manager.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
