/*
 * Hands a ThemesFragment the ActivityStarterManager its BaseFragment part needs: the constructor
 * or create stores one Provider, and injectMembers fetches a value from it and passes it to the
 * static setter in BaseFragment_MembersInjector.
 */
package com.jalmevel.android.ui.themes;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the one field that a ThemesFragment inherits from BaseFragment; the ThemesFragment itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemesFragment_MembersInjector implements MembersInjector<ThemesFragment> {
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public ThemesFragment_MembersInjector(Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<ThemesFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new ThemesFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(ThemesFragment instance) {
    // The Provider is queried on each call, so two fragments get the same manager only if its
    // binding returns a shared one; a null provider fails here, not in the constructor.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
