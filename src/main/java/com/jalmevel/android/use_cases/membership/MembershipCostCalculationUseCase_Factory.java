/*
 * Produces MembershipCostCalculationUseCase objects from refactored subscription, payment and
 * account repositories, an ExperimentsRepository and PaymentPrefs. The providers are stored
 * untouched by the constructor and create(). Each get() resolves all five in declaration order and
 * passes them to newInstance, which invokes the use case constructor.
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Nothing is cached; each get() builds a new MembershipCostCalculationUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipCostCalculationUseCase_Factory implements Factory<MembershipCostCalculationUseCase> {
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  /**
   * ExperimentsRepository is the one dependency this factory has that the suspend variant lacks.
   * It sits fourth, between the account repository and PaymentPrefs, in the fields, get() and
   * newInstance alike.
   */
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<PaymentPrefs> paymentPrefsProvider;

  public MembershipCostCalculationUseCase_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PaymentPrefs> paymentPrefsProvider) {
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
  }

  @Override
  public MembershipCostCalculationUseCase get() {
    // Five providers are queried left to right per call. An exception from an earlier one means
    // the later providers are never asked.
    return newInstance(subscriptionRepositoryRefactoredProvider.get(), paymentRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get(), experimentsRepositoryProvider.get(), paymentPrefsProvider.get());
  }

  public static MembershipCostCalculationUseCase_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PaymentPrefs> paymentPrefsProvider) {
    return new MembershipCostCalculationUseCase_Factory(subscriptionRepositoryRefactoredProvider, paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, experimentsRepositoryProvider, paymentPrefsProvider);
  }

  /**
   * Arguments bind by position to the use case constructor, so the experiments repository must
   * stay fourth and the prefs last.
   */
  public static MembershipCostCalculationUseCase newInstance(
      SubscriptionRepositoryRefactored subscriptionRepository,
      PaymentRepositoryRefactored paymentRepository,
      AccountRepositoryRefactored accountRepository, ExperimentsRepository experimentsRepository,
      PaymentPrefs prefs) {
    return new MembershipCostCalculationUseCase(subscriptionRepository, paymentRepository, accountRepository, experimentsRepository, prefs);
  }
}
