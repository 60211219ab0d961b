/*
 * Fills the injectable fields of EditHistoryPCActivity from five javax.inject Providers kept for
 * the injector's lifetime. Each injectMembers call invokes get() on every provider once. The
 * payment, subscription, activity-starter and experiments values go to the base activity's static
 * injectors, and the activity's own presenter is set last. Instances can be built either through
 * the constructor or through the static create method, which does the same thing.
 */
package com.jalmevel.android.ui.history.order_summary.edit_product;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EditHistoryPCActivity_MembersInjector implements MembersInjector<EditHistoryPCActivity> {
  /**
   * Each provider stands for one field; nothing is fetched from them until injectMembers runs, so
   * construction only stores references.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<EditHistoryPCPresenter> presenterProvider;

  public EditHistoryPCActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<EditHistoryPCPresenter> presenterProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor, keeping their order.
   */
  public static MembersInjector<EditHistoryPCActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<EditHistoryPCPresenter> presenterProvider) {
    return new EditHistoryPCActivity_MembersInjector(
        paymentRepositoryProvider,
        subscriptionRepositoryProvider,
        activityStarterManagerProvider,
        experimentsRepositoryProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(EditHistoryPCActivity instance) {
    // Fields declared on the base activity are filled first via TNBaseActivity_MembersInjector,
    // and this activity's presenter after them.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(
        instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(
        instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(
        instance, experimentsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation records which field this method writes. The assignment reaches the field from
   * another class, so presenter cannot be private; both classes share a package, which makes it
   * visible here.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.history.order_summary.edit_product.EditHistoryPCActivity.presenter")
  public static void injectPresenter(
      EditHistoryPCActivity instance, EditHistoryPCPresenter presenter) {
    instance.presenter = presenter;
  }
}
