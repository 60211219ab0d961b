package com.jalmevel.android.ui.fragments.payment;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditPurchaseSuccessfulActivity_MembersInjector implements MembersInjector<CreditPurchaseSuccessfulActivity> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<CreditPurchaseSuccessfulPresenter> creditPurchaseSuccessfulPresenterProvider;

  public CreditPurchaseSuccessfulActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<CreditPurchaseSuccessfulPresenter> creditPurchaseSuccessfulPresenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.creditPurchaseSuccessfulPresenterProvider = creditPurchaseSuccessfulPresenterProvider;
  }

  /**
   * Only wraps the providers. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<CreditPurchaseSuccessfulActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<CreditPurchaseSuccessfulPresenter> creditPurchaseSuccessfulPresenterProvider) {
    return new CreditPurchaseSuccessfulActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, creditPurchaseSuccessfulPresenterProvider);
  }

  @Override
  public void injectMembers(CreditPurchaseSuccessfulActivity instance) {
    // Inherited fields are written through TNBaseActivity's own helpers, so the base-class
    // assignments are defined in one place. Each provider is queried once per call.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // The presenter is the only field declared on this activity itself.
    injectCreditPurchaseSuccessfulPresenter(instance, creditPurchaseSuccessfulPresenterProvider.get());
  }

  /**
   * The annotation records which field this method writes. The field is assigned directly, so it
   * must stay visible to this class and cannot be private.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity.creditPurchaseSuccessfulPresenter")
  public static void injectCreditPurchaseSuccessfulPresenter(
      CreditPurchaseSuccessfulActivity instance,
      CreditPurchaseSuccessfulPresenter creditPurchaseSuccessfulPresenter) {
    instance.creditPurchaseSuccessfulPresenter = creditPurchaseSuccessfulPresenter;
  }
}
