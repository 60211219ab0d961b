/*
 * Builds ThemesViewModel instances for Dagger from nine providers: three repositories for blocks,
 * analytics and addresses, a promotions repository, two analytics interactors and three theme use
 * cases. Each get call resolves all nine providers in constructor order and passes the results
 * through newInstance, so no dependency is fetched before a view model is requested. create and
 * the constructor build identical factories. newInstance skips the providers and takes ready
 * dependencies, for callers that already hold them. Whether two get calls share a dependency is
 * decided by that dependency's binding, not here.
 */
package com.jalmevel.android.ui.themes;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.main.viewmodel.PhotoCutoutsAnalyticsInteractor;
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase;
import com.jalmevel.android.use_cases.themes.GetThemeUseCase;
import com.jalmevel.android.use_cases.themes.GetThemesPagingDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemesViewModel_Factory implements Factory<ThemesViewModel> {
  /**
   * Providers are kept unresolved so that each get can ask for current instances.
   */
  private final Provider<BlocksRepository> blocksRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider;

  private final Provider<GetThemesPagingDataUseCase> getThemesPagingDataUseCaseProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * Named analyticsInteractorProvider but typed for the main-screen interactor; the photo cutouts
   * interactor has its own provider below, so the two are not interchangeable.
   */
  private final Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider;

  private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

  /**
   * Parameter order must match newInstance and the view model constructor. Several parameters have
   * distinct types, so most swaps fail to compile. No null check is done here; a null provider
   * throws only inside get.
   */
  public ThemesViewModel_Factory(Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider,
      Provider<GetThemesPagingDataUseCase> getThemesPagingDataUseCaseProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider,
      Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider) {
    this.blocksRepositoryProvider = blocksRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.getThemeProductsUseCaseProvider = getThemeProductsUseCaseProvider;
    this.getThemesPagingDataUseCaseProvider = getThemesPagingDataUseCaseProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.photoCutoutsAnalyticsInteractorProvider = photoCutoutsAnalyticsInteractorProvider;
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
  }

  @Override
  public ThemesViewModel get() {
    // Resolves all nine providers on every call. An exception from any of them aborts the call
    // before a view model is built, and the factory is left unchanged for the next attempt.
    return newInstance(blocksRepositoryProvider.get(), analyticsRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), getThemeProductsUseCaseProvider.get(), getThemesPagingDataUseCaseProvider.get(), promotionsRepositoryProvider.get(), analyticsInteractorProvider.get(), photoCutoutsAnalyticsInteractorProvider.get(), getThemeUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; each call returns a new factory, unlike the key factory's
   * shared instance.
   */
  public static ThemesViewModel_Factory create(
      Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider,
      Provider<GetThemesPagingDataUseCase> getThemesPagingDataUseCaseProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider,
      Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider) {
    return new ThemesViewModel_Factory(blocksRepositoryProvider, analyticsRepositoryProvider, addressRepositoryRefactoredProvider, getThemeProductsUseCaseProvider, getThemesPagingDataUseCaseProvider, promotionsRepositoryProvider, analyticsInteractorProvider, photoCutoutsAnalyticsInteractorProvider, getThemeUseCaseProvider);
  }

  /**
   * Builds a new view model from resolved dependencies on each call, without reading any provider.
   */
  public static ThemesViewModel newInstance(BlocksRepository blocksRepository,
      AnalyticsRepository analyticsRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      GetThemeProductsUseCase getThemeProductsUseCase,
      GetThemesPagingDataUseCase getThemesPagingDataUseCase,
      PromotionsRepository promotionsRepository, MainScreenAnalyticsInteractor analyticsInteractor,
      PhotoCutoutsAnalyticsInteractor photoCutoutsAnalyticsInteractor,
      GetThemeUseCase getThemeUseCase) {
    return new ThemesViewModel(blocksRepository, analyticsRepository, addressRepositoryRefactored, getThemeProductsUseCase, getThemesPagingDataUseCase, promotionsRepository, analyticsInteractor, photoCutoutsAnalyticsInteractor, getThemeUseCase);
  }
}
