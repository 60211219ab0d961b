/*
 * Fills a HistoryTabFragment with the one dependency its base type needs. The injector keeps a
 * single ActivityStarterManager provider, taken at construction or through create(). On each
 * injectMembers call it asks that provider for a value and hands it to BaseFragment's static field
 * setter.
 */
package com.jalmevel.android.ui.history.history_tab;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * HistoryTabFragment has no injected fields of its own; it only gets the activityStarterManager
 * field declared in BaseFragment, set through BaseFragment's injector.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryTabFragment_MembersInjector implements MembersInjector<HistoryTabFragment> {
  // Asked for a value once per injectMembers call, never at construction time.
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public HistoryTabFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<HistoryTabFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new HistoryTabFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(HistoryTabFragment instance) {
    // The write goes through BaseFragment_MembersInjector because that is where the setter for the
    // base-class field lives.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
