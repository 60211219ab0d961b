/*
 * Dagger members injector that populates an UpdateFailedPaymentActivity after it has been created.
 * The five providers are captured at construction, either directly or through create.
 * injectMembers first fills the four fields declared by the TNBaseActivity base class through that
 * class's static injector helpers. It then sets the activity's own presenter. Each field gets one
 * value obtained from its provider at the moment of injection. Reusing the base-class helpers
 * keeps the inherited field logic in one place, so every subclass of TNBaseActivity injects it the
 * same way.
 */
package com.jalmevel.android.ui.payment.update_failed;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UpdateFailedPaymentActivity_MembersInjector implements MembersInjector<UpdateFailedPaymentActivity> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  /**
   * Only this provider serves a field declared on UpdateFailedPaymentActivity itself; the other
   * four feed base-class fields.
   */
  private final Provider<UpdateFailedPaymentPresenter> presenterProvider;

  public UpdateFailedPaymentActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<UpdateFailedPaymentPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateFailedPaymentActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<UpdateFailedPaymentPresenter> presenterProvider) {
    // Arguments are forwarded positionally, so the parameter order here must match the constructor
    // exactly.
    return new UpdateFailedPaymentActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UpdateFailedPaymentActivity instance) {
    // The base-class fields are written before the subclass field, in the same way a constructor
    // chain runs superclass first.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // The presenter comes last, after every base-class dependency is already in place on the
    // instance.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.payment.update_failed.UpdateFailedPaymentActivity.presenter")
  public static void injectPresenter(UpdateFailedPaymentActivity instance,
      UpdateFailedPaymentPresenter presenter) {
    // Direct field write, which requires presenter to be accessible from this package rather than
    // private.
    instance.presenter = presenter;
  }
}
