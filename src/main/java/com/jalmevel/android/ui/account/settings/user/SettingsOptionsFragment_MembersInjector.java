/*
 * Injects a SettingsOptionsFragment with the one ActivityStarterManager it inherits from
 * BaseFragment. The lookup is deferred by storing a provider and calling it only inside
 * injectMembers.
 */
package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the field that a SettingsOptionsFragment inherits from BaseFragment; the
 * SettingsOptionsFragment itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsOptionsFragment_MembersInjector implements MembersInjector<SettingsOptionsFragment> {
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  // Keeps the provider unchecked; a null value is only detected when injectMembers dereferences
  // it.
  public SettingsOptionsFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<SettingsOptionsFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new SettingsOptionsFragment_MembersInjector(activityStarterManagerProvider);
  }

  // Each call does one get and one setter call; nothing else on the fragment is set.
  @Override
  public void injectMembers(SettingsOptionsFragment instance) {
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
