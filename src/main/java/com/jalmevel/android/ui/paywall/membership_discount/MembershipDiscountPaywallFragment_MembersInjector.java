/*
 * Writes the injectable fields of an already created MembershipDiscountPaywallFragment, mirroring
 * the intro fragment's injector with its own field target. Three providers are kept from
 * construction and reused for each fragment passed in. Every injectMembers call resolves the
 * activity starter manager and the view model factory once, so sharing between fragments depends
 * only on the provider bindings.
 */
package com.jalmevel.android.ui.paywall.membership_discount;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Same superclass-to-subclass order as the intro fragment: the activity starter manager, then this fragment's view model factory.
 */
public final class MembershipDiscountPaywallFragment_MembersInjector implements MembersInjector<MembershipDiscountPaywallFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; no dependency is resolved before injectMembers.
   */
  public MembershipDiscountPaywallFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MembershipDiscountPaywallFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MembershipDiscountPaywallFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MembershipDiscountPaywallFragment instance) {
    // The base fragment's field is written through the shared base injector before the subclass
    // field.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes; the assignment needs viewModelFactory
   * to be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountPaywallFragment.viewModelFactory")
  public static void injectViewModelFactory(MembershipDiscountPaywallFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
