/*
 * Lets Dagger obtain CardTypePickerViewModelV2_AssistedFactory. The three providers are held, not
 * resolved: get passes them unchanged to newInstance, which hands them to the factory's
 * constructor. As a result, no repository, use case or interactor is created until the factory's
 * own create runs. The static create wires the providers in once, and each later get builds a
 * separate factory over those same providers.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel;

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
public final class CardTypePickerViewModelV2_AssistedFactory_Factory implements Factory<CardTypePickerViewModelV2_AssistedFactory> {
  /**
   * These fields are set once in the constructor and passed on by reference to every factory that
   * get builds.
   */
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

  private final Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider;

  public CardTypePickerViewModelV2_AssistedFactory_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Returns a new factory on every call, and all returned factories share these three providers.
   */
  @Override
  public CardTypePickerViewModelV2_AssistedFactory get() {
    return newInstance(promotionsRepositoryProvider, getThemeUseCaseProvider, analyticsInteractorProvider);
  }

  /**
   * A null provider is stored as is and only fails later, when the built factory's create calls
   * get on it.
   */
  public static CardTypePickerViewModelV2_AssistedFactory_Factory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    return new CardTypePickerViewModelV2_AssistedFactory_Factory(promotionsRepositoryProvider, getThemeUseCaseProvider, analyticsInteractorProvider);
  }

  /**
   * Does the same construction as get, but statically, so code holding providers can build the
   * factory without a Factory instance.
   */
  public static CardTypePickerViewModelV2_AssistedFactory newInstance(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    return new CardTypePickerViewModelV2_AssistedFactory(promotionsRepositoryProvider, getThemeUseCaseProvider, analyticsInteractorProvider);
  }
}
