/*
 * Fills three fields of an existing CheckoutFragment from providers captured at construction: a
 * Google Pay helper, a PayPal helper and an experiments repository. injectMembers resolves each
 * provider once and hands the value to a static setter. Each setter can also be called on its own
 * to set one field without any providers.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.jalmevel.android.payment.PayWithGPayHelper;
import com.jalmevel.android.payment.PayWithPayPalHelper;
import com.jalmevel.android.repositories.ExperimentsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<PayWithGPayHelper> payWithGooglePayHelperProvider;

  private final Provider<PayWithPayPalHelper> payWithPayPalHelperProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  public CheckoutFragment_MembersInjector(
      Provider<PayWithGPayHelper> payWithGooglePayHelperProvider,
      Provider<PayWithPayPalHelper> payWithPayPalHelperProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.payWithGooglePayHelperProvider = payWithGooglePayHelperProvider;
    this.payWithPayPalHelperProvider = payWithPayPalHelperProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface type; the providers are only held, not resolved, until
   * injectMembers runs.
   */
  public static MembersInjector<CheckoutFragment> create(
      Provider<PayWithGPayHelper> payWithGooglePayHelperProvider,
      Provider<PayWithPayPalHelper> payWithPayPalHelperProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new CheckoutFragment_MembersInjector(payWithGooglePayHelperProvider, payWithPayPalHelperProvider, experimentsRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    injectPayWithGooglePayHelper(instance, payWithGooglePayHelperProvider.get());
    injectPayWithPayPalHelper(instance, payWithPayPalHelperProvider.get());
    injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.payment.checkout.CheckoutFragment.payWithGooglePayHelper")
  public static void injectPayWithGooglePayHelper(CheckoutFragment instance,
      PayWithGPayHelper payWithGooglePayHelper) {
    // Direct field write, so CheckoutFragment.payWithGooglePayHelper must stay non-private and
    // reachable from this package; making it private breaks this line.
    instance.payWithGooglePayHelper = payWithGooglePayHelper;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.payment.checkout.CheckoutFragment.payWithPayPalHelper")
  public static void injectPayWithPayPalHelper(CheckoutFragment instance,
      PayWithPayPalHelper payWithPayPalHelper) {
    // Same rule: payWithPayPalHelper has to remain visible within the package.
    instance.payWithPayPalHelper = payWithPayPalHelper;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.payment.checkout.CheckoutFragment.experimentsRepository")
  public static void injectExperimentsRepository(CheckoutFragment instance,
      ExperimentsRepository experimentsRepository) {
    // Same rule for experimentsRepository; no null check is made, so a null from the provider is
    // stored as is.
    instance.experimentsRepository = experimentsRepository;
  }
}
