/*
 * Fills the injectable fields of an OrderSummaryActivity from five Providers. Four values are set
 * through TNBaseActivity_MembersInjector's static helpers, and the presenter field is set by this
 * class's own injectPresenter. injectMembers resolves each Provider at the moment it runs, so
 * every call gets whatever instances those bindings yield at that time. create and the constructor
 * only store the Providers.
 */
package com.jalmevel.android.ui.history.order_summary;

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
public final class OrderSummaryActivity_MembersInjector implements MembersInjector<OrderSummaryActivity> {
  /**
   * The first four Providers feed fields written by TNBaseActivity_MembersInjector. This class's
   * own setter uses only presenterProvider.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<OrderSummaryPresenter> presenterProvider;

  public OrderSummaryActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<OrderSummaryPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderSummaryActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<OrderSummaryPresenter> presenterProvider) {
    return new OrderSummaryActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderSummaryActivity instance) {
    // The base-class values are set first, in the order the Providers were passed, and the
    // presenter is set last. Each Provider's get is called exactly once per injectMembers call.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * InjectedFieldSignature names the field this static setter writes.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.history.order_summary.OrderSummaryActivity.presenter")
  public static void injectPresenter(OrderSummaryActivity instance,
      OrderSummaryPresenter presenter) {
    // Writes the field directly from another class, so presenter in OrderSummaryActivity must not
    // be private.
    instance.presenter = presenter;
  }
}
