/*
 * Populates the injectable fields of a ThemesActivityLegacy from five javax.inject Providers
 * captured when the injector is constructed. On each injectMembers call it takes one value from
 * every provider. The payment, subscription, activity-starter and experiments values go to the
 * static setters of TNBaseActivity_MembersInjector, and a ThemesPresenter is stored via
 * injectPresenter. The providers, not their values, are retained, so a repeated injection calls
 * get() once more; create is interchangeable with the constructor.
 */
package com.jalmevel.android.ui.greetingcard.themes;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ThemesActivityLegacy_MembersInjector implements MembersInjector<ThemesActivityLegacy> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  /**
   * Typed to ThemesPresenter, the field type injectPresenter assigns into.
   */
  private final Provider<ThemesPresenter> presenterProvider;

  public ThemesActivityLegacy_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ThemesPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThemesActivityLegacy> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ThemesPresenter> presenterProvider) {
    return new ThemesActivityLegacy_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ThemesActivityLegacy instance) {
    // Base-activity fields come first and the presenter last; every get() happens here, per call,
    // so repeated injection fetches fresh values from the providers.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation records which field the setter targets; the method is static and public, so a
   * caller can set any ThemesPresenter directly.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.themes.ThemesActivityLegacy.presenter")
  public static void injectPresenter(ThemesActivityLegacy instance, ThemesPresenter presenter) {
    // Assigns the field directly with no check, so a null from the provider is stored without
    // error.
    instance.presenter = presenter;
  }
}
