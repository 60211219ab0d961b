/*
 * Injects a ShipmentSummaryActivity's fields. injectMembers takes one value from each of five
 * providers. It writes four of them through TNBaseActivity_MembersInjector's static setters, then
 * sets the activity's own presenter field here. The constructor and create() only store the
 * providers.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary;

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
public final class ShipmentSummaryActivity_MembersInjector implements MembersInjector<ShipmentSummaryActivity> {
  /**
   * The first four providers feed the fields set through TNBaseActivity_MembersInjector;
   * presenterProvider feeds this activity's own field.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ShipmentSummaryPresenter> presenterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ShipmentSummaryActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ShipmentSummaryPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShipmentSummaryActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ShipmentSummaryPresenter> presenterProvider) {
    return new ShipmentSummaryActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShipmentSummaryActivity instance) {
    // The inherited fields are set first and the presenter last, in this fixed order. Each call to
    // injectMembers calls get() again on all five providers, so injecting the same activity twice
    // reassigns every field.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so ShipmentSummaryActivity.presenter must stay visible to this
   * package; the annotation records the field's full name.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryActivity.presenter")
  public static void injectPresenter(ShipmentSummaryActivity instance,
      ShipmentSummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
