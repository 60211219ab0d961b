/*
 * Builds AccountBottomSheetViewModel instances from four repositories and two use cases. The
 * factory stores one provider per dependency. On each get it resolves all six in a fixed order and
 * forwards them to newInstance, which calls the view model constructor. The public constructor and
 * the static create are interchangeable ways to build the factory, and neither touches the
 * providers until get runs.
 */
package com.jalmevel.android.ui.account;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountBottomSheetViewModel_Factory implements Factory<AccountBottomSheetViewModel> {
  /**
   * Providers are kept instead of resolved values, so every get asks each provider afresh and may
   * receive new dependency objects each time.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GetReferrerDashboardUrlUseCase> getReferrerDashboardUrlUseCaseProvider;

  private final Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider;

  public AccountBottomSheetViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetReferrerDashboardUrlUseCase> getReferrerDashboardUrlUseCaseProvider,
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.getReferrerDashboardUrlUseCaseProvider = getReferrerDashboardUrlUseCaseProvider;
    this.membershipPaywallUseCaseProvider = membershipPaywallUseCaseProvider;
  }

  @Override
  public AccountBottomSheetViewModel get() {
    // Java evaluates the arguments left to right in constructor order; if one provider throws, the
    // later ones are never called and no view model is built.
    return newInstance(subscriptionRepositoryProvider.get(), accountRepositoryProvider.get(), creditsRepositoryProvider.get(), orderRepositoryProvider.get(), getReferrerDashboardUrlUseCaseProvider.get(), membershipPaywallUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it does no checking of its own, so a null provider only
   * surfaces later, when get dereferences it.
   */
  public static AccountBottomSheetViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetReferrerDashboardUrlUseCase> getReferrerDashboardUrlUseCaseProvider,
      Provider<MembershipPaywallUseCase> membershipPaywallUseCaseProvider) {
    return new AccountBottomSheetViewModel_Factory(subscriptionRepositoryProvider, accountRepositoryProvider, creditsRepositoryProvider, orderRepositoryProvider, getReferrerDashboardUrlUseCaseProvider, membershipPaywallUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies, letting code that holds them build the view model without
   * any providers; the parameter order must match the AccountBottomSheetViewModel constructor
   * exactly.
   */
  public static AccountBottomSheetViewModel newInstance(
      SubscriptionRepository subscriptionRepository, AccountRepository accountRepository,
      CreditsRepository creditsRepository, OrderRepository orderRepository,
      GetReferrerDashboardUrlUseCase getReferrerDashboardUrlUseCase,
      MembershipPaywallUseCase membershipPaywallUseCase) {
    // Each call returns a distinct view model; nothing is retained here.
    return new AccountBottomSheetViewModel(subscriptionRepository, accountRepository, creditsRepository, orderRepository, getReferrerDashboardUrlUseCase, membershipPaywallUseCase);
  }
}
