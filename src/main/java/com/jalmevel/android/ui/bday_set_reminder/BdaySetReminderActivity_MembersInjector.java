/*
 * Dagger field injector for BdaySetReminderActivity. It holds one provider per dependency, and
 * injectMembers pulls a value from each and writes it into the activity. The four dependencies
 * declared by the base activity are assigned through TNBaseActivity_MembersInjector's static
 * helpers. The activity's own presenter is assigned last, through injectPresenter. Callers get an
 * instance from create or from the constructor with the five providers, then call injectMembers on
 * an activity before it uses those fields.
 */
package com.jalmevel.android.ui.bday_set_reminder;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BdaySetReminderActivity_MembersInjector implements MembersInjector<BdaySetReminderActivity> {
  /**
   * Providers are stored, not resolved, so each injectMembers call asks them for a value at
   * injection time. Whether that value is a shared or a fresh object is up to the provider.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<BdaySetReminderPresenter> presenterProvider;

  public BdaySetReminderActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<BdaySetReminderPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BdaySetReminderActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<BdaySetReminderPresenter> presenterProvider) {
    return new BdaySetReminderActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BdaySetReminderActivity instance) {
    // Base-class fields are filled before the presenter, so the inherited repositories and starter
    // manager are already in place when presenter is set.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller can set the presenter field directly without building an injector. The
   * annotation records the exact field being written.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.bday_set_reminder.BdaySetReminderActivity.presenter")
  public static void injectPresenter(BdaySetReminderActivity instance,
      BdaySetReminderPresenter presenter) {
    instance.presenter = presenter;
  }
}
