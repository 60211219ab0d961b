/*
 * Creates CardTypePickerViewModelV2 instances from a SavedStateHandle, the promotions repository,
 * a GetThemeUseCase and the main screen analytics interactor. The constructor stores one provider
 * per dependency. get resolves all four providers and passes the results to newInstance, which
 * calls the view model constructor. create is the static way to build the factory from providers,
 * and the factory keeps no view model between calls.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.use_cases.themes.GetThemeUseCase;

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
public final class CardTypePickerViewModelV2_Factory implements Factory<CardTypePickerViewModelV2> {
  // Dependencies are held as providers, so each get call resolves them again instead of reusing
  // values captured at construction.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

  private final Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider;

  public CardTypePickerViewModelV2_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public CardTypePickerViewModelV2 get() {
    // Arguments follow the parameter order of newInstance. The four types are distinct, so
    // swapping two of them is a compile error rather than a silent mix-up.
    return newInstance(savedStateHandleProvider.get(), promotionsRepositoryProvider.get(), getThemeUseCaseProvider.get(), analyticsInteractorProvider.get());
  }

  public static CardTypePickerViewModelV2_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    return new CardTypePickerViewModelV2_Factory(savedStateHandleProvider, promotionsRepositoryProvider, getThemeUseCaseProvider, analyticsInteractorProvider);
  }

  // Callers that already hold the four objects can use this directly, without providers or a
  // factory instance.
  public static CardTypePickerViewModelV2 newInstance(SavedStateHandle savedStateHandle,
      PromotionsRepository promotionsRepository, GetThemeUseCase getThemeUseCase,
      MainScreenAnalyticsInteractor analyticsInteractor) {
    return new CardTypePickerViewModelV2(savedStateHandle, promotionsRepository, getThemeUseCase, analyticsInteractor);
  }
}
