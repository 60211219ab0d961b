package com.jalmevel.android.ui.account.settings.connected_accounts;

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
public final class ConnectedAccountsActivity_MembersInjector implements MembersInjector<ConnectedAccountsActivity> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ConnectedAccountsPresenter> presenterProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  public ConnectedAccountsActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ConnectedAccountsPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectedAccountsActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ConnectedAccountsPresenter> presenterProvider) {
    return new ConnectedAccountsActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConnectedAccountsActivity instance) {
    // TNBaseActivity's fields are set before presenter. Each call fetches every provider again,
    // and whether that gives new objects depends on each binding's scope.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The signature string must name the actual field. presenter cannot be private, because it is
   * assigned directly from this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsActivity.presenter")
  public static void injectPresenter(ConnectedAccountsActivity instance,
      ConnectedAccountsPresenter presenter) {
    instance.presenter = presenter;
  }
}
