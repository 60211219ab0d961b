/*
 * Dagger members injector for ProductSentActivity that fills five fields. Four are set through the
 * static setters of TNBaseActivity_MembersInjector, and the fifth is the activity's own presenter,
 * set here. injectMembers fetches each value from its provider in turn, writing the four
 * TNBaseActivity_MembersInjector fields first and the presenter last. Changes to those four fields
 * belong in that injector, not here.
 */
package com.jalmevel.android.ui.history.order_summary.send_product;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ProductSentActivity_MembersInjector implements MembersInjector<ProductSentActivity> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ProductSentPresenter> presenterProvider;

  /**
   * The providers are only stored; nothing is fetched until injectMembers runs, so building the
   * injector costs nothing beyond keeping the references.
   */
  public ProductSentActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ProductSentPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductSentActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ProductSentPresenter> presenterProvider) {
    return new ProductSentActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProductSentActivity instance) {
    // The payment, subscription, activity-starter and experiments values are written by setters
    // that TNBaseActivity_MembersInjector owns, so this class follows whatever those setters do.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // The presenter is assigned last, after the four other fields are already set on the instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write with no null check; a null from the provider leaves presenter null.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.history.order_summary.send_product.ProductSentActivity.presenter")
  public static void injectPresenter(ProductSentActivity instance, ProductSentPresenter presenter) {
    instance.presenter = presenter;
  }
}
