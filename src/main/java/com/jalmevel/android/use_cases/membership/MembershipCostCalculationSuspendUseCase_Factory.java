/*
 * Creates MembershipCostCalculationSuspendUseCase objects from refactored subscription, payment
 * and account repositories and PaymentPrefs. Each get() resolves the four providers in field order
 * and hands them to newInstance. Compared with MembershipCostCalculationUseCase_Factory below,
 * this factory takes the same dependencies minus the ExperimentsRepository, with the remaining
 * four in the same relative order.
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipCostCalculationSuspendUseCase_Factory implements Factory<MembershipCostCalculationSuspendUseCase> {
  /**
   * Field names here drop the Refactored suffix that the types carry, while the sibling cost
   * factory keeps it; only the types decide what is injected.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  /**
   * Preferences are passed alongside the repositories and end up as the last constructor argument,
   * named prefs in newInstance.
   */
  private final Provider<PaymentPrefs> paymentPrefsProvider;

  public MembershipCostCalculationSuspendUseCase_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<PaymentPrefs> paymentPrefsProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
  }

  @Override
  public MembershipCostCalculationSuspendUseCase get() {
    // Four lookups per call, subscription first and prefs last, with a new use case returned every
    // time.
    return newInstance(subscriptionRepositoryProvider.get(), paymentRepositoryProvider.get(), accountRepositoryProvider.get(), paymentPrefsProvider.get());
  }

  public static MembershipCostCalculationSuspendUseCase_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<PaymentPrefs> paymentPrefsProvider) {
    return new MembershipCostCalculationSuspendUseCase_Factory(subscriptionRepositoryProvider, paymentRepositoryProvider, accountRepositoryProvider, paymentPrefsProvider);
  }

  /**
   * Order must match the MembershipCostCalculationSuspendUseCase constructor: subscription,
   * payment, account, then prefs.
   */
  public static MembershipCostCalculationSuspendUseCase newInstance(
      SubscriptionRepositoryRefactored subscriptionRepository,
      PaymentRepositoryRefactored paymentRepository,
      AccountRepositoryRefactored accountRepository, PaymentPrefs prefs) {
    return new MembershipCostCalculationSuspendUseCase(subscriptionRepository, paymentRepository, accountRepository, prefs);
  }
}
