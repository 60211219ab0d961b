/*
 * Injects a RatingSelectionFragment by pulling one ActivityStarterManager from its provider and
 * delegating to BaseFragment_MembersInjector.injectActivityStarterManager, which performs the
 * field write for the base class.
 */
package com.jalmevel.android.ui.rating;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the field that a RatingSelectionFragment inherits from BaseFragment; the
 * RatingSelectionFragment itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingSelectionFragment_MembersInjector implements MembersInjector<RatingSelectionFragment> {
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public RatingSelectionFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  // Wraps the provider in a new injector; the provider is stored, not called, so nothing is
  // resolved until injectMembers runs.
  public static MembersInjector<RatingSelectionFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new RatingSelectionFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(RatingSelectionFragment instance) {
    // A new get() happens for each fragment instance, so a scoped binding shares one manager while
    // an unscoped one gives each fragment its own.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
