/*
 * Creates CardTypePickerViewModel instances from four dependencies: a SavedStateHandle, the
 * promotions and blocks repositories, and the main screen analytics interactor. The constructor
 * stores one provider per dependency. get resolves all four providers and hands the results to
 * newInstance, which calls the view model constructor. create is the static way to wire four
 * providers into a factory, and the factory keeps no view model between calls.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation"
})
public final class CardTypePickerViewModel_Factory implements Factory<CardTypePickerViewModel> {
  // Each dependency is held as a provider, so nothing is resolved at construction and every get
  // call resolves all four again.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<BlocksRepository> blocksRepositoryProvider;

  private final Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider;

  public CardTypePickerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.blocksRepositoryProvider = blocksRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public CardTypePickerViewModel get() {
    // Arguments follow the parameter order of newInstance. All four types differ, so putting them
    // in the wrong order fails to compile instead of passing the wrong object.
    return newInstance(savedStateHandleProvider.get(), promotionsRepositoryProvider.get(), blocksRepositoryProvider.get(), analyticsInteractorProvider.get());
  }

  public static CardTypePickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    return new CardTypePickerViewModel_Factory(savedStateHandleProvider, promotionsRepositoryProvider, blocksRepositoryProvider, analyticsInteractorProvider);
  }

  // Callers that already hold the four objects can use this directly, without providers or a
  // factory instance.
  public static CardTypePickerViewModel newInstance(SavedStateHandle savedStateHandle,
      PromotionsRepository promotionsRepository, BlocksRepository blocksRepository,
      MainScreenAnalyticsInteractor analyticsInteractor) {
    return new CardTypePickerViewModel(savedStateHandle, promotionsRepository, blocksRepository, analyticsInteractor);
  }
}
