/*
 * Supplies GetPanelsUseCase objects to Dagger by pairing a HomeScreenRepository with a
 * PromotionsRepository from the legacy repositories package. The two providers are held unresolved
 * until get() runs, so building the factory touches neither repository. get() then hands both
 * results, in field order, to newInstance, which calls the use case constructor.
 */
package com.jalmevel.android.use_cases.home;

import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPanelsUseCase_Factory implements Factory<GetPanelsUseCase> {
  /**
   * Only the provider is stored here. The repository itself is fetched afresh inside each get().
   */
  private final Provider<HomeScreenRepository> homeScreenRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public GetPanelsUseCase_Factory(Provider<HomeScreenRepository> homeScreenRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public GetPanelsUseCase get() {
    // A null provider passed to the constructor is not caught at construction. It surfaces here as
    // a NullPointerException the first time get() is called.
    return newInstance(homeScreenRepositoryProvider.get(), promotionsRepositoryProvider.get());
  }

  public static GetPanelsUseCase_Factory create(
      Provider<HomeScreenRepository> homeScreenRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new GetPanelsUseCase_Factory(homeScreenRepositoryProvider, promotionsRepositoryProvider);
  }

  /**
   * The static form skips the providers entirely, for callers that already hold both repositories.
   */
  public static GetPanelsUseCase newInstance(HomeScreenRepository homeScreenRepository,
      PromotionsRepository promotionsRepository) {
    return new GetPanelsUseCase(homeScreenRepository, promotionsRepository);
  }
}
