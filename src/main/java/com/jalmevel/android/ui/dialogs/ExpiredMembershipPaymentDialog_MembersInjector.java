/*
 * Dagger members injector that fills the subscriptionRepository and analyticsInteractor fields of
 * an ExpiredMembershipPaymentDialog that already exists. injectMembers takes one value from each
 * stored provider and passes it to a public static setter for that field. The setters can also be
 * called directly with values a caller already holds. They assign the fields directly, so those
 * fields must not be private.
 */
package com.jalmevel.android.ui.dialogs;

import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ExpiredMembershipPaymentDialog_MembersInjector implements MembersInjector<ExpiredMembershipPaymentDialog> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExpiredPaymentAnalyticsInteractor> analyticsInteractorProvider;

  public ExpiredMembershipPaymentDialog_MembersInjector(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> analyticsInteractorProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<ExpiredMembershipPaymentDialog> create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> analyticsInteractorProvider) {
    return new ExpiredMembershipPaymentDialog_MembersInjector(subscriptionRepositoryProvider, analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(ExpiredMembershipPaymentDialog instance) {
    // The repository is fetched and assigned before the interactor, and each provider is called
    // exactly once per injection.
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.dialogs.ExpiredMembershipPaymentDialog.subscriptionRepository")
  public static void injectSubscriptionRepository(ExpiredMembershipPaymentDialog instance,
      SubscriptionRepository subscriptionRepository) {
    // Plain assignment with no null check, so a null from the provider is stored as null.
    instance.subscriptionRepository = subscriptionRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.dialogs.ExpiredMembershipPaymentDialog.analyticsInteractor")
  public static void injectAnalyticsInteractor(ExpiredMembershipPaymentDialog instance,
      ExpiredPaymentAnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }
}
