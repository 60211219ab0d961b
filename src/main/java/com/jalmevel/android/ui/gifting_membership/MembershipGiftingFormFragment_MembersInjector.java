/*
 * Fills a MembershipGiftingFormFragment's injected fields. It first sets the
 * ActivityStarterManager that BaseFragment holds, through BaseFragment_MembersInjector, then the
 * fragment's own viewModelFactory and accountManager. Providers are stored when the injector is
 * built, and each one used is resolved again on every injectMembers call.
 */
package com.jalmevel.android.ui.gifting_membership;

import androidx.lifecycle.ViewModelProvider;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MembershipGiftingFormFragment_MembersInjector implements MembersInjector<MembershipGiftingFormFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Unlike the panel and paywall fragment injectors, this injector also supplies a
   * TNAccountManager.
   */
  private final Provider<TNAccountManager> accountManagerProvider;

  /**
   * Stores the four providers without resolving them; nothing is fetched until injectMembers runs.
   */
  public MembershipGiftingFormFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<MembershipGiftingFormFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    return new MembershipGiftingFormFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(MembershipGiftingFormFragment instance) {
    // Sets the base-class field first and the two fields this fragment declares after it; if a
    // provider's get() throws, the fields after it stay unset.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.gifting_membership.MembershipGiftingFormFragment.viewModelFactory")
  public static void injectViewModelFactory(MembershipGiftingFormFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the field directly, so accountManager must be at least package-visible in
   * MembershipGiftingFormFragment. The annotation names that exact field, so a rename must change
   * both.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.gifting_membership.MembershipGiftingFormFragment.accountManager")
  public static void injectAccountManager(MembershipGiftingFormFragment instance,
      TNAccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
