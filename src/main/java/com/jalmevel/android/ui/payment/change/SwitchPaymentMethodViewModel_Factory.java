/*
 * Builds SwitchPaymentMethodViewModel instances from three Providers: the payment, subscription
 * and experiments repositories. Each get() call pulls a value from every provider in that order
 * and passes them to newInstance, which calls the constructor, so every call returns a new view
 * model. create() and the public constructor set up the factory in the same way. newInstance can
 * also be used on its own when the three dependencies are already at hand.
 */
package com.jalmevel.android.ui.payment.change;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwitchPaymentMethodViewModel_Factory implements Factory<SwitchPaymentMethodViewModel> {
  /**
   * Providers are kept instead of values, so each get() resolves its dependencies at the moment a
   * view model is built.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  public SwitchPaymentMethodViewModel_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  @Override
  public SwitchPaymentMethodViewModel get() {
    // Arguments must follow newInstance's parameter order: payment, subscription, experiments. If
    // one provider throws, the ones after it are not queried.
    return newInstance(paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), experimentsRepositoryProvider.get());
  }

  public static SwitchPaymentMethodViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new SwitchPaymentMethodViewModel_Factory(paymentRepositoryProvider, subscriptionRepositoryProvider, experimentsRepositoryProvider);
  }

  public static SwitchPaymentMethodViewModel newInstance(PaymentRepository paymentRepository,
      SubscriptionRepository subscriptionRepository, ExperimentsRepository experimentsRepository) {
    return new SwitchPaymentMethodViewModel(paymentRepository, subscriptionRepository, experimentsRepository);
  }
}
