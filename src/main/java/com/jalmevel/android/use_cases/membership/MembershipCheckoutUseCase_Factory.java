/*
 * Builds MembershipCheckoutUseCase from legacy subscription, account and promotions repositories
 * plus a ChangeMembershipUseCase. The providers stay unresolved until get(), which asks each once
 * in declaration order and passes the results to newInstance. One dependency is itself a use case
 * produced by ChangeMembershipUseCase_Factory in this package. When that factory is used as the
 * provider, every get() here also builds a new ChangeMembershipUseCase and resolves its five
 * dependencies.
 */
package com.jalmevel.android.use_cases.membership;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipCheckoutUseCase_Factory implements Factory<MembershipCheckoutUseCase> {
  /**
   * All three repositories this factory takes come from the legacy package.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * ChangeMembershipUseCase_Factory implements Factory<ChangeMembershipUseCase> and so can serve
   * as this provider; calling get() on it constructs a new change use case each time.
   */
  private final Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider;

  public MembershipCheckoutUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.changeMembershipUseCaseProvider = changeMembershipUseCaseProvider;
  }

  @Override
  public MembershipCheckoutUseCase get() {
    // The change-membership provider is asked last, after the three repositories have been
    // resolved.
    return newInstance(subscriptionRepositoryProvider.get(), accountRepositoryProvider.get(), promotionsRepositoryProvider.get(), changeMembershipUseCaseProvider.get());
  }

  public static MembershipCheckoutUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider) {
    return new MembershipCheckoutUseCase_Factory(subscriptionRepositoryProvider, accountRepositoryProvider, promotionsRepositoryProvider, changeMembershipUseCaseProvider);
  }

  /**
   * The use case constructor receives the four dependencies in this same order, so adding or
   * moving one means updating the fields, constructor, get() and this method together.
   */
  public static MembershipCheckoutUseCase newInstance(
      SubscriptionRepository subscriptionRepository, AccountRepository accountRepository,
      PromotionsRepository promotionsRepository, ChangeMembershipUseCase changeMembershipUseCase) {
    return new MembershipCheckoutUseCase(subscriptionRepository, accountRepository, promotionsRepository, changeMembershipUseCase);
  }
}
