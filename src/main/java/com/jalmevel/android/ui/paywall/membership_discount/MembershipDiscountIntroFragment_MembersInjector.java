/*
 * Writes the injectable fields of an already created MembershipDiscountIntroFragment. The
 * constructor and create take the same three providers in the same order and keep them for the
 * injector's lifetime. Each injectMembers call invokes get() on the activity starter manager
 * provider and the view model factory provider once, so every fragment gets whatever those
 * providers return at that moment.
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
 * Injects a MembershipDiscountIntroFragment from superclass to subclass: the BaseFragment activity starter manager, then the fragment's own view
 * model factory.
 */
public final class MembershipDiscountIntroFragment_MembersInjector implements MembersInjector<MembershipDiscountIntroFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public MembershipDiscountIntroFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<MembershipDiscountIntroFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MembershipDiscountIntroFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MembershipDiscountIntroFragment instance) {
    // The inherited field is set through BaseFragment_MembersInjector's static setter, which
    // writes the field declared on the base fragment.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment, so viewModelFactory must stay non-private and visible from this
   * package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountIntroFragment.viewModelFactory")
  public static void injectViewModelFactory(MembershipDiscountIntroFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
