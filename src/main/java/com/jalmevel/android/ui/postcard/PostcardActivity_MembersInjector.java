/*
 * Sets the injectable fields of a PostcardActivity from five providers, as a Dagger
 * MembersInjector. injectMembers first writes four base-class fields through
 * TNBaseActivity_MembersInjector: payment, subscription, activity starter and experiments. It then
 * sets the activity's own presenter through injectPresenter. The providers are stored once at
 * construction and read again on every injection.
 */
package com.jalmevel.android.ui.postcard;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PostcardActivity_MembersInjector implements MembersInjector<PostcardActivity> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<PostcardPresenter> presenterProvider;

  public PostcardActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PostcardPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Forwards to the constructor with the providers in the same positional order.
   */
  public static MembersInjector<PostcardActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PostcardPresenter> presenterProvider) {
    return new PostcardActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  /**
   * Each provider is asked for its value at injection time, in the order shown. If one throws, the
   * fields after it stay unwritten. The presenter is set last, after all the base-class fields.
   */
  @Override
  public void injectMembers(PostcardActivity instance) {
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the PostcardActivity presenter field that this method writes, so the two
   * must change together. The plain assignment needs that field to be reachable from this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.postcard.PostcardActivity.presenter")
  public static void injectPresenter(PostcardActivity instance, PostcardPresenter presenter) {
    instance.presenter = presenter;
  }
}
