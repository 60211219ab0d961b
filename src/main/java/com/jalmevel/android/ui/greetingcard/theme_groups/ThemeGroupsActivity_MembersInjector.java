/*
 * Fills the injectable fields of a ThemeGroupsActivity from five javax.inject Providers held since
 * construction. Each injectMembers call asks every provider for one value, passes the four
 * base-activity values to the static setters of TNBaseActivity_MembersInjector, and writes the
 * presenter through injectPresenter. The injector keeps the providers rather than their values, so
 * injecting again calls get() again. Whether that returns the same objects depends on how each
 * provider is bound. The static create factory does the same as the constructor.
 */
package com.jalmevel.android.ui.greetingcard.theme_groups;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ThemeGroupsActivity_MembersInjector implements MembersInjector<ThemeGroupsActivity> {
  /**
   * Each provider is kept as given; nothing is fetched from it until injectMembers runs.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ThemeGroupsPresenter> presenterProvider;

  public ThemeGroupsActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ThemeGroupsPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThemeGroupsActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ThemeGroupsPresenter> presenterProvider) {
    return new ThemeGroupsActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ThemeGroupsActivity instance) {
    // Inherited fields are filled first and this screen's presenter last, each from a get() made
    // at injection time rather than when the injector was built.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the field this setter writes; being static and public, it can also be
   * called with any presenter without building an injector.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.theme_groups.ThemeGroupsActivity.presenter")
  public static void injectPresenter(ThemeGroupsActivity instance, ThemeGroupsPresenter presenter) {
    // Plain field write with no null check, so whatever the provider returned, null included, is
    // stored as is.
    instance.presenter = presenter;
  }
}
