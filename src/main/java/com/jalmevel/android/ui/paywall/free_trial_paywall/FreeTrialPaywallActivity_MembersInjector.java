/*
 * Fills the injectable fields of a FreeTrialPaywallActivity from five javax.inject Providers held
 * since construction. injectMembers sets the four fields inherited from the base activity through
 * TNBaseActivity_MembersInjector's static setters, then sets the activity's own presenter, so
 * superclass fields are populated before the subclass field. Each injectMembers call invokes get()
 * on every provider exactly once, so whether an activity receives a shared or a fresh object
 * depends on how that Provider was bound. One injector can serve any number of activity instances
 * because it keeps no per-activity state.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it only writes fields on an activity that already exists
 * and never constructs one.
 */
public final class FreeTrialPaywallActivity_MembersInjector implements MembersInjector<FreeTrialPaywallActivity> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<FreeTrialPaywallPresenter> presenterProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public FreeTrialPaywallActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<FreeTrialPaywallPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that behaves exactly like the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<FreeTrialPaywallActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<FreeTrialPaywallPresenter> presenterProvider) {
    return new FreeTrialPaywallActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FreeTrialPaywallActivity instance) {
    // The base-activity fields are written first, in this order: payment repository, subscription
    // repository, activity starter manager, experiments repository.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // The presenter is resolved and assigned last, after every inherited field is in place.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the presenter field must stay
   * non-private and visible from this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall.FreeTrialPaywallActivity.presenter")
  public static void injectPresenter(FreeTrialPaywallActivity instance,
      FreeTrialPaywallPresenter presenter) {
    instance.presenter = presenter;
  }
}
