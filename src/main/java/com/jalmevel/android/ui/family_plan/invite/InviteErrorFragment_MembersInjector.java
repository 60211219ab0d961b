/*
 * Gives Dagger a MembersInjector for InviteErrorFragment that fills the ActivityStarterManager it
 * inherits. It keeps the provider passed at construction and asks it for a value on every
 * injectMembers call. It hands that value to BaseFragment_MembersInjector, which performs the
 * write on the superclass field.
 */
package com.jalmevel.android.ui.family_plan.invite;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the one field that a InviteErrorFragment inherits from BaseFragment; the class itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteErrorFragment_MembersInjector implements MembersInjector<InviteErrorFragment> {
  // Only the provider is stored, so the value is resolved at each injection rather than when the
  // injector is created.
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public InviteErrorFragment_MembersInjector(Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<InviteErrorFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new InviteErrorFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(InviteErrorFragment instance) {
    // Fetches a value through get() on every call. Injecting the same fragment twice overwrites
    // the field with whatever the provider returns the second time.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
