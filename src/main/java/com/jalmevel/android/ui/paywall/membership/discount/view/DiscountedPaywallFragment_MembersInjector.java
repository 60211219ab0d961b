/*
 * Fills the two payment-helper fields of a DiscountedPaywallFragment from providers held since
 * construction. Each injectMembers call pulls one value from each provider and passes it to a
 * static setter. The setter writes straight into the fragment's field, so those fields must stay
 * visible from this package. Either static setter can also be called on its own to set just one
 * field.
 */
package com.jalmevel.android.ui.paywall.membership.discount.view;

import com.jalmevel.android.payment.GPayBraintreeHelperFactory;
import com.jalmevel.android.payment.PayPalBraintreeHelperFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiscountedPaywallFragment_MembersInjector implements MembersInjector<DiscountedPaywallFragment> {
  private final Provider<PayPalBraintreeHelperFactory> payPalHelperProvider;

  private final Provider<GPayBraintreeHelperFactory> gPayHelperProvider;

  public DiscountedPaywallFragment_MembersInjector(
      Provider<PayPalBraintreeHelperFactory> payPalHelperProvider,
      Provider<GPayBraintreeHelperFactory> gPayHelperProvider) {
    this.payPalHelperProvider = payPalHelperProvider;
    this.gPayHelperProvider = gPayHelperProvider;
  }

  public static MembersInjector<DiscountedPaywallFragment> create(
      Provider<PayPalBraintreeHelperFactory> payPalHelperProvider,
      Provider<GPayBraintreeHelperFactory> gPayHelperProvider) {
    return new DiscountedPaywallFragment_MembersInjector(payPalHelperProvider, gPayHelperProvider);
  }

  @Override
  public void injectMembers(DiscountedPaywallFragment instance) {
    // Each call asks the provider again, so whether the fragment gets a fresh factory or a shared
    // one depends on how that binding is scoped.
    injectPayPalHelper(instance, payPalHelperProvider.get());
    injectGPayHelper(instance, gPayHelperProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.membership.discount.view.DiscountedPaywallFragment.payPalHelper")
  public static void injectPayPalHelper(DiscountedPaywallFragment instance,
      PayPalBraintreeHelperFactory payPalHelper) {
    // The assignment has no null check, so whatever the provider yields lands in the field
    // unchanged.
    instance.payPalHelper = payPalHelper;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.membership.discount.view.DiscountedPaywallFragment.gPayHelper")
  public static void injectGPayHelper(DiscountedPaywallFragment instance,
      GPayBraintreeHelperFactory gPayHelper) {
    instance.gPayHelper = gPayHelper;
  }
}
