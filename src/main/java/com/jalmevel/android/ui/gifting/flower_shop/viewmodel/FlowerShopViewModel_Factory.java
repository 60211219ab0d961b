/*
 * Builds FlowerShopViewModel instances for Dagger from three providers: a blocks use case, an
 * analytics interactor and a formatter. The constructor and create() only store the providers.
 * Each get() call then reads one value from every provider and passes them to newInstance, so each
 * call builds a new view model. newInstance can also be called directly with objects already in
 * hand, without going through the providers.
 */
package com.jalmevel.android.ui.gifting.flower_shop.viewmodel;

import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.use_cases.gifting.FlowerShopBlocksUseCase;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FlowerShopViewModel_Factory implements Factory<FlowerShopViewModel> {
  private final Provider<FlowerShopBlocksUseCase> flowerShopBlocksUseCaseProvider;

  private final Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<GiftFlowFormatter> formatterProvider;

  public FlowerShopViewModel_Factory(
      Provider<FlowerShopBlocksUseCase> flowerShopBlocksUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider,
      Provider<GiftFlowFormatter> formatterProvider) {
    this.flowerShopBlocksUseCaseProvider = flowerShopBlocksUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FlowerShopViewModel get() {
    // The providers are read in the same order as the view model's constructor parameters. Whether
    // each provider returns a shared or a fresh object depends on that provider's scoping, not on
    // this class.
    return newInstance(flowerShopBlocksUseCaseProvider.get(), analyticsInteractorProvider.get(), formatterProvider.get());
  }

  /**
   * Only wraps the providers; nothing is requested from them until get() is called.
   */
  public static FlowerShopViewModel_Factory create(
      Provider<FlowerShopBlocksUseCase> flowerShopBlocksUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider,
      Provider<GiftFlowFormatter> formatterProvider) {
    return new FlowerShopViewModel_Factory(flowerShopBlocksUseCaseProvider, analyticsInteractorProvider, formatterProvider);
  }

  public static FlowerShopViewModel newInstance(FlowerShopBlocksUseCase flowerShopBlocksUseCase,
      GiftingUpSellsAnalyticsInteractor analyticsInteractor, GiftFlowFormatter formatter) {
    return new FlowerShopViewModel(flowerShopBlocksUseCase, analyticsInteractor, formatter);
  }
}
