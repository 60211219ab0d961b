/*
 * Injects a GreetingCardActivity with five provided values. The first four are fields declared on
 * the TNBaseActivity side and are written through that class's static setters. The fifth is the
 * activity's own presenter field, written by this class. Providers are stored on construction, and
 * each injectMembers call draws a fresh value from every provider.
 */
package com.jalmevel.android.ui.greetingcard;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GreetingCardActivity_MembersInjector implements MembersInjector<GreetingCardActivity> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<GreetingCardPresenter> greetingCardPresenterProvider;

  /**
   * The parameter order must match create() and the order expected by whatever builds this
   * injector. Swapping two providers of different types would not compile, but a new provider must
   * be added in both places.
   */
  public GreetingCardActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<GreetingCardPresenter> greetingCardPresenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.greetingCardPresenterProvider = greetingCardPresenterProvider;
  }

  public static MembersInjector<GreetingCardActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<GreetingCardPresenter> greetingCardPresenterProvider) {
    return new GreetingCardActivity_MembersInjector(
        paymentRepositoryProvider,
        subscriptionRepositoryProvider,
        activityStarterManagerProvider,
        experimentsRepositoryProvider,
        greetingCardPresenterProvider);
  }

  /**
   * Base-class fields are injected before the presenter, so those repositories are already set
   * when the presenter field is written.
   */
  @Override
  public void injectMembers(GreetingCardActivity instance) {
    // Reusing the base injector's static setters means this class needs no access to fields
    // declared on the base activity.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectGreetingCardPresenter(instance, greetingCardPresenterProvider.get());
  }

  /**
   * The annotation's string must name the real field, GreetingCardActivity.greetingCardPresenter,
   * so it must be updated if that field is renamed.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.GreetingCardActivity.greetingCardPresenter")
  public static void injectGreetingCardPresenter(GreetingCardActivity instance,
      GreetingCardPresenter greetingCardPresenter) {
    instance.greetingCardPresenter = greetingCardPresenter;
  }
}
