/*
 * Supplies a ChangeEmailFragment with the ActivityStarterManager it inherits from BaseFragment.
 * The provider is stored at construction and read only when injectMembers runs, which passes the
 * value to the shared BaseFragment setter.
 */
package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the field that a ChangeEmailFragment inherits from BaseFragment; the ChangeEmailFragment
 * itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  // Holding the provider rather than a value defers the lookup to each injection.
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public ChangeEmailFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new ChangeEmailFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    // A null provider passed to the constructor shows up here as a NullPointerException, not
    // earlier.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
