/*
 * Fills an IncentiveOfferActivity with its five dependencies. Four providers feed fields declared
 * on TNBaseActivity through that type's static setters; the fifth feeds this activity's own
 * presenter field through injectPresenter. Providers are stored at construction, or through
 * create(), which only forwards to the constructor. Each injectMembers call asks every provider
 * for one value.
 */
package com.jalmevel.android.ui.incentive_offer;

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
public final class IncentiveOfferActivity_MembersInjector implements MembersInjector<IncentiveOfferActivity> {
  /**
   * Feeds the paymentRepository setter on TNBaseActivity_MembersInjector.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Feeds the subscriptionRepository setter on TNBaseActivity_MembersInjector.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Feeds the activityStarterManager setter on TNBaseActivity_MembersInjector.
   */
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  /**
   * Feeds the experimentsRepository setter on TNBaseActivity_MembersInjector.
   */
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  /**
   * The only provider whose value lands in a field declared on IncentiveOfferActivity itself.
   */
  private final Provider<IncentiveOfferPresenter> presenterProvider;

  public IncentiveOfferActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<IncentiveOfferPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IncentiveOfferActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<IncentiveOfferPresenter> presenterProvider) {
    return new IncentiveOfferActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IncentiveOfferActivity instance) {
    // The base-class fields are set first, in the order the providers were passed in; the
    // presenter comes last.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // When this runs, every base field has been set, so a presenter-related failure here leaves
    // them already filled.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public, so code holding a presenter can set the field directly without a provider;
   * the annotation names the field being written.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.incentive_offer.IncentiveOfferActivity.presenter")
  public static void injectPresenter(IncentiveOfferActivity instance,
      IncentiveOfferPresenter presenter) {
    // A plain field write with no null check, so a null presenter is stored as it is.
    instance.presenter = presenter;
  }
}
