/*
 * Fills the injectable fields of an InstagramLoginActivity after the Android framework has
 * constructed it. Five providers are captured once at construction, and each injectMembers call
 * resolves all of them again, in a fixed order. The four base-activity dependencies go to
 * TNBaseActivity_MembersInjector's static helpers, and then the presenter is assigned directly.
 * The static injectPresenter can also be called on its own to set just that field.
 */
package com.jalmevel.android.ui.instagram.login;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstagramLoginActivity_MembersInjector implements MembersInjector<InstagramLoginActivity> {
  // Held unresolved; get() is called only inside injectMembers, so each injection asks this
  // provider again.
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<InstagramLoginPresenter> presenterProvider;

  public InstagramLoginActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<InstagramLoginPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  // Static entry point used in place of the constructor; it only passes the five providers
  // through, in the same order.
  public static MembersInjector<InstagramLoginActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<InstagramLoginPresenter> presenterProvider) {
    return new InstagramLoginActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InstagramLoginActivity instance) {
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the field directly, so presenter must be reachable from this package in
  // InstagramLoginActivity; the annotation records which field this method targets.
  @InjectedFieldSignature("com.jalmevel.android.ui.instagram.login.InstagramLoginActivity.presenter")
  public static void injectPresenter(InstagramLoginActivity instance,
      InstagramLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
