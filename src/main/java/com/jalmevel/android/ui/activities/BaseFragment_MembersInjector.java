/*
 * Holds a provider of ActivityStarterManager and, on each injectMembers call, asks it for a value
 * and writes that value into the given fragment through the static field setter. Nothing is
 * fetched at construction, so a failing provider only fails when a fragment is injected.
 */
package com.jalmevel.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes the one injected field of a BaseFragment, so that field must be visible from this package
 * and must not be final.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public BaseFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new BaseFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // get() runs once per fragment injected; whether each call returns a new object depends on the
    // binding's scope, not on this class.
    injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseFragment.activityStarterManager")
  public static void injectActivityStarterManager(BaseFragment instance,
      ActivityStarterManager activityStarterManager) {
    instance.activityStarterManager = activityStarterManager;
  }
}
