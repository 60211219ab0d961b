/*
 * Sets the injectable fields of an existing PaywallPanelFragment. injectMembers copies three
 * stored providers onto the fragment by direct field assignment: one for the view-model factory,
 * one for the PayPal helper factory and one for the GPay helper factory. Each static inject method
 * sets one field, so each can also be called on its own. The three assignments do not depend on
 * one another, so their order in injectMembers carries no meaning. Because the fields are written
 * from this class, the fragment must keep them non-private.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view;

import com.jalmevel.android.payment.GPayBraintreeHelperFactory;
import com.jalmevel.android.payment.PayPalBraintreeHelperFactory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.viewmodel.PaywallPanelViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaywallPanelFragment_MembersInjector implements MembersInjector<PaywallPanelFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PaywallPanelViewModel.Factory> mProvider;

  private final Provider<PayPalBraintreeHelperFactory> payPalHelperProvider;

  private final Provider<GPayBraintreeHelperFactory> gPayHelperProvider;

  /**
   * Only stores the providers; nothing is fetched from them here.
   */
  public PaywallPanelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaywallPanelViewModel.Factory> mProvider, Provider<PayPalBraintreeHelperFactory> payPalHelperProvider,
      Provider<GPayBraintreeHelperFactory> gPayHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mProvider = mProvider;
    this.payPalHelperProvider = payPalHelperProvider;
    this.gPayHelperProvider = gPayHelperProvider;
  }

  public static MembersInjector<PaywallPanelFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaywallPanelViewModel.Factory> mProvider, Provider<PayPalBraintreeHelperFactory> payPalHelperProvider,
      Provider<GPayBraintreeHelperFactory> gPayHelperProvider) {
    return new PaywallPanelFragment_MembersInjector(androidInjectorProvider, mProvider, payPalHelperProvider, gPayHelperProvider);
  }

  /**
   * Calling this again on the same fragment overwrites the three fields with the same provider
   * objects.
   */
  @Override
  public void injectMembers(PaywallPanelFragment instance) {
    // The three fields below receive the Provider objects themselves. Their factories are only
    // obtained when the fragment calls get() on them, once per call.
    injectMProvider(instance, mProvider);
    injectPayPalHelper(instance, payPalHelperProvider);
    injectGPayHelper(instance, gPayHelperProvider);
  }

  /**
   * The signature string names the target field. Renaming PaywallPanelFragment.mProvider means
   * changing both this string and the assignment below.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment.mProvider")
  public static void injectMProvider(PaywallPanelFragment instance, Provider<PaywallPanelViewModel.Factory> mProvider) {
    instance.mProvider = mProvider;
  }

  /**
   * The fragment receives the Provider wrapper, so its field type must stay
   * Provider<PayPalBraintreeHelperFactory> for this assignment to compile.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment.payPalHelper")
  public static void injectPayPalHelper(PaywallPanelFragment instance,
      Provider<PayPalBraintreeHelperFactory> payPalHelper) {
    instance.payPalHelper = payPalHelper;
  }

  /**
   * Like the other two setters, this replaces whatever the field held before.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment.gPayHelper")
  public static void injectGPayHelper(PaywallPanelFragment instance,
      Provider<GPayBraintreeHelperFactory> gPayHelper) {
    instance.gPayHelper = gPayHelper;
  }
}
