/*
 * Fills the injectable fields of an UnlimitedPaywallFragment from providers given at construction.
 * injectMembers writes three fields in turn: the PayPal helper factory, the GPay helper factory
 * and the view model factory. Each is stored as a provider rather than a resolved object, so the
 * fragment calls get() whenever it needs one. The static inject methods each assign one field and
 * can be called on their own. Because the fields are assigned directly, they must stay visible to
 * this package.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view;

import com.jalmevel.android.payment.GPayBraintreeHelperFactory;
import com.jalmevel.android.payment.PayPalBraintreeHelperFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel.UnlimitedPaywallViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UnlimitedPaywallFragment_MembersInjector implements MembersInjector<UnlimitedPaywallFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PayPalBraintreeHelperFactory> payPalHelperProvider;

  private final Provider<GPayBraintreeHelperFactory> gPayHelperProvider;

  /**
   * Held as a provider of the factory, not the factory itself, and forwarded unchanged into the
   * fragment.
   */
  private final Provider<UnlimitedPaywallViewModel.Factory> viewModelProvider;

  public UnlimitedPaywallFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PayPalBraintreeHelperFactory> payPalHelperProvider,
      Provider<GPayBraintreeHelperFactory> gPayHelperProvider,
      Provider<UnlimitedPaywallViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.payPalHelperProvider = payPalHelperProvider;
    this.gPayHelperProvider = gPayHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UnlimitedPaywallFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PayPalBraintreeHelperFactory> payPalHelperProvider,
      Provider<GPayBraintreeHelperFactory> gPayHelperProvider,
      Provider<UnlimitedPaywallViewModel.Factory> viewModelProvider) {
    return new UnlimitedPaywallFragment_MembersInjector(androidInjectorProvider, payPalHelperProvider, gPayHelperProvider, viewModelProvider);
  }

  /**
   * Each of these setters is tied by its annotation to one named fragment field. It only assigns
   * the given provider and does no null check.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment.gPayHelper")
  public static void injectGPayHelper(UnlimitedPaywallFragment instance,
      Provider<GPayBraintreeHelperFactory> gPayHelper) {
    instance.gPayHelper = gPayHelper;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment.payPalHelper")
  public static void injectPayPalHelper(UnlimitedPaywallFragment instance,
      Provider<PayPalBraintreeHelperFactory> payPalHelper) {
    instance.payPalHelper = payPalHelper;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment.viewModelProvider")
  public static void injectViewModelProvider(UnlimitedPaywallFragment instance,
      Provider<UnlimitedPaywallViewModel.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(UnlimitedPaywallFragment instance) {
    // The three assignments are independent field writes, so their order has no effect on the
    // result. Each fragment field ends up holding the very provider this injector was built with.
    injectPayPalHelper(instance, payPalHelperProvider);
    injectGPayHelper(instance, gPayHelperProvider);
    injectViewModelProvider(instance, viewModelProvider);
  }
}
