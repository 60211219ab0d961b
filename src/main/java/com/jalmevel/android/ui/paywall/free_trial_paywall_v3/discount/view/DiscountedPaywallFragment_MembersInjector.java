/*
 * Sets three Provider fields on a DiscountedPaywallFragment: one for the PayPal helper factory,
 * one for the Google Pay helper factory and one for the view-model factory. None of them is
 * resolved here, so the fragment calls get() itself whenever it needs a helper or a view model,
 * and no payment object is built during injection. Each public static inject method assigns one
 * field and works without an injector instance, while create() and the constructor only keep the
 * providers.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view;

import com.jalmevel.android.payment.GPayBraintreeHelperFactory;
import com.jalmevel.android.payment.PayPalBraintreeHelperFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel.DiscountedPaywallViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscountedPaywallFragment_MembersInjector implements MembersInjector<DiscountedPaywallFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PayPalBraintreeHelperFactory> payPalHelperProvider;

  private final Provider<GPayBraintreeHelperFactory> gPayHelperProvider;

  private final Provider<DiscountedPaywallViewModel.Factory> mProvider;

  public DiscountedPaywallFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PayPalBraintreeHelperFactory> payPalHelperProvider,
      Provider<GPayBraintreeHelperFactory> gPayHelperProvider,
      Provider<DiscountedPaywallViewModel.Factory> mProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.payPalHelperProvider = payPalHelperProvider;
    this.gPayHelperProvider = gPayHelperProvider;
    this.mProvider = mProvider;
  }

  // Same as the constructor, but typed as the MembersInjector interface so callers do not depend
  // on this class.
  public static MembersInjector<DiscountedPaywallFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PayPalBraintreeHelperFactory> payPalHelperProvider,
      Provider<GPayBraintreeHelperFactory> gPayHelperProvider,
      Provider<DiscountedPaywallViewModel.Factory> mProvider) {
    return new DiscountedPaywallFragment_MembersInjector(androidInjectorProvider, payPalHelperProvider, gPayHelperProvider, mProvider);
  }

  @Override
  public void injectMembers(DiscountedPaywallFragment instance) {
    // The three setters touch separate fields and resolve nothing, so their order has no effect on
    // the result; a field whose setter is skipped keeps whatever value the fragment already held.
    injectPayPalHelper(instance, payPalHelperProvider);
    injectGPayHelper(instance, gPayHelperProvider);
    injectMProvider(instance, mProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment.payPalHelper")
  public static void injectPayPalHelper(DiscountedPaywallFragment instance,
      Provider<PayPalBraintreeHelperFactory> payPalHelper) {
    instance.payPalHelper = payPalHelper;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment.gPayHelper")
  public static void injectGPayHelper(DiscountedPaywallFragment instance,
      Provider<GPayBraintreeHelperFactory> gPayHelper) {
    instance.gPayHelper = gPayHelper;
  }

  // The field is written by direct assignment, so it must stay visible from this package under the
  // name given in the annotation.
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment.mProvider")
  public static void injectMProvider(DiscountedPaywallFragment instance,
      Provider<DiscountedPaywallViewModel.Factory> mProvider) {
    instance.mProvider = mProvider;
  }
}
