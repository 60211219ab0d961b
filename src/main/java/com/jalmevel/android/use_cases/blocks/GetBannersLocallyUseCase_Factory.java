/*
 * Creates GetBannersLocallyUseCase for Dagger from seven dependencies: three legacy repositories
 * (subscription, promotions, account), a MembershipFormatter, and the sale, event and info banner
 * use cases. The constructor and create() only record the seven providers. get() then resolves
 * each one and hands the results to newInstance, which calls the use-case constructor in that
 * fixed parameter order. Every get() returns a new use case.
 */
package com.jalmevel.android.use_cases.blocks;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.MembershipFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetBannersLocallyUseCase_Factory implements Factory<GetBannersLocallyUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<MembershipFormatter> membershipFormatterProvider;

  /**
   * These three providers return use cases that take dependencies of their own, so asking them may
   * build further objects; this factory only receives the finished GetSaleBannerUseCase,
   * GetEventBannerUseCase and GetInfoBannerUseCase.
   */
  private final Provider<GetSaleBannerUseCase> getSaleBannerUseCaseProvider;

  private final Provider<GetEventBannerUseCase> getEventBannerUseCaseProvider;

  private final Provider<GetInfoBannerUseCase> getInfoBannerUseCaseProvider;

  /**
   * Typed to the legacy AccountRepository. Whether this is the same object the banner use cases
   * hold depends entirely on what the providers return, because this factory shares no instances
   * itself.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetBannersLocallyUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<GetSaleBannerUseCase> getSaleBannerUseCaseProvider,
      Provider<GetEventBannerUseCase> getEventBannerUseCaseProvider,
      Provider<GetInfoBannerUseCase> getInfoBannerUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.membershipFormatterProvider = membershipFormatterProvider;
    this.getSaleBannerUseCaseProvider = getSaleBannerUseCaseProvider;
    this.getEventBannerUseCaseProvider = getEventBannerUseCaseProvider;
    this.getInfoBannerUseCaseProvider = getInfoBannerUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetBannersLocallyUseCase get() {
    // Providers are queried left to right, subscription first and account last, on every call. All
    // seven parameter types differ, so swapping two arguments fails to compile instead of wiring
    // the wrong dependency.
    return newInstance(subscriptionRepositoryProvider.get(), promotionsRepositoryProvider.get(), membershipFormatterProvider.get(), getSaleBannerUseCaseProvider.get(), getEventBannerUseCaseProvider.get(), getInfoBannerUseCaseProvider.get(), accountRepositoryProvider.get());
  }

  public static GetBannersLocallyUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<GetSaleBannerUseCase> getSaleBannerUseCaseProvider,
      Provider<GetEventBannerUseCase> getEventBannerUseCaseProvider,
      Provider<GetInfoBannerUseCase> getInfoBannerUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetBannersLocallyUseCase_Factory(subscriptionRepositoryProvider, promotionsRepositoryProvider, membershipFormatterProvider, getSaleBannerUseCaseProvider, getEventBannerUseCaseProvider, getInfoBannerUseCaseProvider, accountRepositoryProvider);
  }

  /**
   * The parameter order here must match the GetBannersLocallyUseCase constructor; this is the only
   * place in the factory where the use case is instantiated.
   */
  public static GetBannersLocallyUseCase newInstance(
      SubscriptionRepository subscriptionRepository, PromotionsRepository promotionsRepository,
      MembershipFormatter membershipFormatter, GetSaleBannerUseCase getSaleBannerUseCase,
      GetEventBannerUseCase getEventBannerUseCase, GetInfoBannerUseCase getInfoBannerUseCase,
      AccountRepository accountRepository) {
    return new GetBannersLocallyUseCase(subscriptionRepository, promotionsRepository, membershipFormatter, getSaleBannerUseCase, getEventBannerUseCase, getInfoBannerUseCase, accountRepository);
  }
}
