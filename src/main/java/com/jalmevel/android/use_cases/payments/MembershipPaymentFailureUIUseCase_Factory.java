/*
 * Supplies MembershipPaymentFailureUIUseCase instances to Dagger. The constructor and create only
 * store four providers, for the subscription, experiments, account and refactored payment
 * repositories. Each get() resolves them in that order and hands the results to newInstance, which
 * calls the use case constructor. Nothing is cached, so every get() builds a new use case; whether
 * the repositories are shared depends on the providers passed in.
 */
package com.jalmevel.android.use_cases.payments;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MembershipPaymentFailureUIUseCase_Factory implements Factory<MembershipPaymentFailureUIUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  // Stores the providers without calling them and without null checks, so a missing or failing
  // binding only surfaces when get() resolves it.
  public MembershipPaymentFailureUIUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public MembershipPaymentFailureUIUseCase get() {
    // Java evaluates arguments left to right, so the subscription provider is queried first and
    // the payment provider last; if one throws, the later ones are never called and no use case is
    // built.
    return newInstance(subscriptionRepositoryProvider.get(), experimentsRepositoryProvider.get(), accountRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get());
  }

  public static MembershipPaymentFailureUIUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new MembershipPaymentFailureUIUseCase_Factory(subscriptionRepositoryProvider, experimentsRepositoryProvider, accountRepositoryProvider, paymentRepositoryRefactoredProvider);
  }

  // Parameter order must match the use case constructor; all four have distinct types, so a
  // swapped argument fails to compile instead of passing the wrong repository.
  public static MembershipPaymentFailureUIUseCase newInstance(
      SubscriptionRepository subscriptionRepository, ExperimentsRepository experimentsRepository,
      AccountRepository accountRepository, PaymentRepositoryRefactored paymentRepositoryRefactored) {
    return new MembershipPaymentFailureUIUseCase(subscriptionRepository, experimentsRepository, accountRepository, paymentRepositoryRefactored);
  }
}
