/*
 * Injects a ConnectedAccountsFragment by resolving one ActivityStarterManager from the stored
 * provider and handing it to the setter shared with the other BaseFragment subclasses; nothing
 * else on the fragment is touched.
 */
package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the field that a ConnectedAccountsFragment inherits from BaseFragment; the
 * ConnectedAccountsFragment itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectedAccountsFragment_MembersInjector implements MembersInjector<ConnectedAccountsFragment> {
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public ConnectedAccountsFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  // Gives the same result as the constructor; each call builds a new injector that shares the
  // given provider with any others made from it.
  public static MembersInjector<ConnectedAccountsFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new ConnectedAccountsFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(ConnectedAccountsFragment instance) {
    // The get call runs before the setter, so a provider that throws leaves the field unset.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
