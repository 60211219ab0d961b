/*
 * Injects an already created MembershipDiscountPaywallV2Fragment. The base field is set through
 * BaseFragment_MembersInjector's static setter and viewModelFactory through this class's own
 * setter. The constructor and create only store providers, and injectMembers asks
 * activityStarterManagerProvider and viewModelFactoryProvider once each per call.
 */
package com.jalmevel.android.ui.paywall.membership_discount;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields: activityStarterManager from BaseFragment, then its own viewModelFactory, base classes first.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipDiscountPaywallV2Fragment_MembersInjector implements MembersInjector<MembershipDiscountPaywallV2Fragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MembershipDiscountPaywallV2Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MembershipDiscountPaywallV2Fragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MembershipDiscountPaywallV2Fragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MembershipDiscountPaywallV2Fragment instance) {
    // Reusing the base class setter keeps the BaseFragment field assignment in one place for any
    // subclass injector that calls it.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountPaywallV2Fragment.viewModelFactory")
  public static void injectViewModelFactory(MembershipDiscountPaywallV2Fragment instance,
      ViewModelFactory viewModelFactory) {
    // A direct write, so the field cannot be private, and calling injectMembers again replaces the
    // stored factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
