/*
 * Builds ThemePickerViewModel instances by combining the CardSelectorScreenParams the caller
 * passes with a use case and an analytics interactor drawn from injected providers. The providers
 * themselves are stored rather than their values, so each create call asks them again for
 * dependencies.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel;

import com.jalmevel.android.ui.themes.card_type_selector.analytics.CardSelectorAnalyticsInteractor;
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams;
import com.jalmevel.android.use_cases.themes.GiftThemePickerBlocksUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ThemePickerViewModel_AssistedFactory implements ThemePickerViewModelFactory {
  private final Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCase;

  private final Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractor;

  @Inject
  public ThemePickerViewModel_AssistedFactory(
      Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCase,
      Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractor) {
    this.giftThemePickerBlocksUseCase = giftThemePickerBlocksUseCase;
    this.cardSelectorAnalyticsInteractor = cardSelectorAnalyticsInteractor;
  }

  @Override
  public ThemePickerViewModel create(CardSelectorScreenParams screenParams) {
    // Both providers are resolved again on every call, so whether a ViewModel gets fresh or shared
    // dependencies depends on how those providers are bound.
    return new ThemePickerViewModel(screenParams, giftThemePickerBlocksUseCase.get(), cardSelectorAnalyticsInteractor.get());
  }
}
