/*
 * Builds StartTrialPaywallUseCase objects from five providers fixed at construction. Each get()
 * call resolves every provider once, in declaration order, and passes the values by position to
 * newInstance, which calls the use case's constructor. The use case receives both the legacy
 * SubscriptionRepository and SubscriptionRepositoryRefactored. The two are separate types, so each
 * needs its own provider. create wraps the constructor, and newInstance is usable directly with
 * ready-made dependencies.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.use_cases.membership.UnlimitedMembershipEligibilityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No result is cached, so each get() call returns a newly constructed StartTrialPaywallUseCase.
 */
@DaggerGenerated
public final class StartTrialPaywallUseCase_Factory implements Factory<StartTrialPaywallUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  /**
   * This provider and the next one supply two different repository types, so they cannot be
   * swapped for each other.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<UnlimitedMembershipEligibilityUseCase> unlimitedMembershipEligibilityUseCaseProvider;

  public StartTrialPaywallUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<UnlimitedMembershipEligibilityUseCase> unlimitedMembershipEligibilityUseCaseProvider) {
    // The fields are final and set only in this constructor, so the providers stay fixed for the
    // factory's lifetime.
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.unlimitedMembershipEligibilityUseCaseProvider = unlimitedMembershipEligibilityUseCaseProvider;
  }

  @Override
  public StartTrialPaywallUseCase get() {
    // The providers are resolved left to right, starting with the order repository and ending with
    // the eligibility use case. All five parameter types differ, so a misplaced argument fails
    // compilation instead of injecting the wrong object.
    return newInstance(orderRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), experimentsRepositoryProvider.get(), unlimitedMembershipEligibilityUseCaseProvider.get());
  }

  /**
   * Only forwards the same five providers, in the same order, to the constructor.
   */
  public static StartTrialPaywallUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<UnlimitedMembershipEligibilityUseCase> unlimitedMembershipEligibilityUseCaseProvider) {
    return new StartTrialPaywallUseCase_Factory(orderRepositoryRefactoredProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, experimentsRepositoryProvider, unlimitedMembershipEligibilityUseCaseProvider);
  }

  /**
   * Bypasses providers and checks nothing for null, so each argument reaches the
   * StartTrialPaywallUseCase constructor exactly as given.
   */
  public static StartTrialPaywallUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      ExperimentsRepository experimentsRepository,
      UnlimitedMembershipEligibilityUseCase unlimitedMembershipEligibilityUseCase) {
    return new StartTrialPaywallUseCase(orderRepositoryRefactored, subscriptionRepository, subscriptionRepositoryRefactored, experimentsRepository, unlimitedMembershipEligibilityUseCase);
  }
}
