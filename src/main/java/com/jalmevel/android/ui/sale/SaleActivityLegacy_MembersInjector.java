/*
 * Fills the fields of SaleActivityLegacy in two layers. injectMembers first resolves four
 * providers and passes the results to the static setters of TNBaseActivity_MembersInjector. It
 * then resolves the presenter and sets the activity's own salePresenter field. Each injectMembers
 * call asks every provider exactly once.
 */
package com.jalmevel.android.ui.sale;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class SaleActivityLegacy_MembersInjector implements MembersInjector<SaleActivityLegacy> {
  /**
   * The first four providers feed TNBaseActivity_MembersInjector's setters, and only
   * salePresenterProvider is used by this class's own setter.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<SalePresenter> salePresenterProvider;

  public SaleActivityLegacy_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SalePresenter> salePresenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.salePresenterProvider = salePresenterProvider;
  }

  public static MembersInjector<SaleActivityLegacy> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SalePresenter> salePresenterProvider) {
    return new SaleActivityLegacy_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, salePresenterProvider);
  }

  @Override
  public void injectMembers(SaleActivityLegacy instance) {
    // The base-activity setters run first, so by the time salePresenter is written, the payment,
    // subscription, activity starter and experiments fields are already set; this call only
    // compiles if SaleActivityLegacy is accepted where those setters expect their instance type.
    com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectSalePresenter(instance, salePresenterProvider.get());
  }

  /**
   * Static so that other injectors can set this field the same way this class calls the
   * base-activity setters; it writes the field directly with no null check.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.sale.SaleActivityLegacy.salePresenter")
  public static void injectSalePresenter(SaleActivityLegacy instance,
      SalePresenter salePresenter) {
    instance.salePresenter = salePresenter;
  }
}
