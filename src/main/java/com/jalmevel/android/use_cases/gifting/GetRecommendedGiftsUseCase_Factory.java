/*
 * Builds a GetRecommendedGiftsUseCase for Dagger from six dependencies: the order, account,
 * artwork, subscription and gift repositories, plus a mapper from API gifts to UI gifts. The
 * constructor and the static create only store the six providers, and nothing is resolved until
 * get is called. get asks every provider for a value and hands the results to newInstance, which
 * calls the use case constructor. The scope metadata is empty, so each get call constructs a new
 * use case; whether the repositories behind it are shared depends on the providers passed in. The
 * browsing-blocks and cache-refresh factories in this package take this use case as a dependency.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper;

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
    "rawtypes"
})
public final class GetRecommendedGiftsUseCase_Factory implements Factory<GetRecommendedGiftsUseCase> {
  // Providers are held instead of values so that resolving each dependency waits until get; all
  // six fields are final and set once by the constructor.
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<GiftRepository> giftsRepositoryProvider;

  private final Provider<ApiGiftToUiMapper> giftsMapperProvider;

  public GetRecommendedGiftsUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GiftRepository> giftsRepositoryProvider,
      Provider<ApiGiftToUiMapper> giftsMapperProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.giftsMapperProvider = giftsMapperProvider;
  }

  // Java evaluates arguments left to right, so the providers are queried in field order, from the
  // order repository to the mapper. Each value goes into the constructor position of the same
  // rank.
  @Override
  public GetRecommendedGiftsUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get(), artworkRepositoryProvider.get(), subscriptionRepositoryProvider.get(), giftsRepositoryProvider.get(), giftsMapperProvider.get());
  }

  // Static equivalent of the constructor, with the same parameter order; it stores the providers
  // without calling them.
  public static GetRecommendedGiftsUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GiftRepository> giftsRepositoryProvider,
      Provider<ApiGiftToUiMapper> giftsMapperProvider) {
    return new GetRecommendedGiftsUseCase_Factory(orderRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, artworkRepositoryProvider, subscriptionRepositoryProvider, giftsRepositoryProvider, giftsMapperProvider);
  }

  // Builds the use case from ready values with no providers, for example when wiring by hand.
  public static GetRecommendedGiftsUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored, ArtworkRepository artworkRepository,
      SubscriptionRepository subscriptionRepository, GiftRepository giftsRepository,
      ApiGiftToUiMapper giftsMapper) {
    return new GetRecommendedGiftsUseCase(orderRepositoryRefactored, accountRepositoryRefactored, artworkRepository, subscriptionRepository, giftsRepository, giftsMapper);
  }
}
