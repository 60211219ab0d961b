/*
 * Holds one ActivityStarterManager provider. On each injectMembers call it fetches a value and
 * hands it to BaseFragment_MembersInjector's static setter, so writing the field stays with the
 * base class's injector.
 */
package com.jalmevel.android.ui.rating;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the field that a RatingFeedbackFragment inherits from BaseFragment; the
 * RatingFeedbackFragment itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingFeedbackFragment_MembersInjector implements MembersInjector<RatingFeedbackFragment> {
  // The provider is stored instead of a resolved value, so get() runs once per injected fragment;
  // whether that yields a shared or a new manager depends on the binding's scope.
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public RatingFeedbackFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<RatingFeedbackFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new RatingFeedbackFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(RatingFeedbackFragment instance) {
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
