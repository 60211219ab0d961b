/*
 * Gives Dagger a MembersInjector for InviteFormFragment that sets the ActivityStarterManager it
 * inherits from BaseFragment. The stored provider is asked for a value during each injectMembers
 * call. The assignment itself is delegated to BaseFragment_MembersInjector's static
 * injectActivityStarterManager method.
 */
package com.jalmevel.android.ui.family_plan.invite;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the one field that a InviteFormFragment inherits from BaseFragment; the class itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteFormFragment_MembersInjector implements MembersInjector<InviteFormFragment> {
  // Only the provider is kept, so the dependency is resolved lazily at injection time.
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public InviteFormFragment_MembersInjector(Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<InviteFormFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new InviteFormFragment_MembersInjector(activityStarterManagerProvider);
  }

  @Override
  public void injectMembers(InviteFormFragment instance) {
    // Provider.get() runs once per call. Whether separate fragments share one
    // ActivityStarterManager is decided by the provider's binding, not here.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
