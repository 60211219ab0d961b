/*
 * Builds ThemePickerViewModel from one runtime argument plus two injected dependencies.
 * ThemePickerViewModelFactory_Impl calls get(args) with the caller's CardSelectorScreenParams. get
 * takes a GiftThemePickerBlocksUseCase and a CardSelectorAnalyticsInteractor from their providers
 * and passes all three to newInstance, which calls the constructor in that order. Unlike the other
 * factories here, it implements no Factory interface, because its get needs an argument.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel;

import com.jalmevel.android.ui.themes.card_type_selector.analytics.CardSelectorAnalyticsInteractor;
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams;
import com.jalmevel.android.use_cases.themes.GiftThemePickerBlocksUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ThemePickerViewModel_Factory {
  // Providers are read on each get(args) call, not at construction, so every view model gets
  // whatever instance the provider returns at that moment.
  private final Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCaseProvider;

  private final Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractorProvider;

  public ThemePickerViewModel_Factory(
      Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCaseProvider,
      Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractorProvider) {
    this.giftThemePickerBlocksUseCaseProvider = giftThemePickerBlocksUseCaseProvider;
    this.cardSelectorAnalyticsInteractorProvider = cardSelectorAnalyticsInteractorProvider;
  }

  public ThemePickerViewModel get(CardSelectorScreenParams args) {
    return newInstance(args, giftThemePickerBlocksUseCaseProvider.get(), cardSelectorAnalyticsInteractorProvider.get());
  }

  public static ThemePickerViewModel_Factory create(
      Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCaseProvider,
      Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractorProvider) {
    return new ThemePickerViewModel_Factory(giftThemePickerBlocksUseCaseProvider, cardSelectorAnalyticsInteractorProvider);
  }

  // Static entry point that takes every dependency explicitly, with arguments in the same order as
  // ThemePickerViewModel's constructor.
  public static ThemePickerViewModel newInstance(CardSelectorScreenParams args,
      GiftThemePickerBlocksUseCase giftThemePickerBlocksUseCase,
      CardSelectorAnalyticsInteractor cardSelectorAnalyticsInteractor) {
    return new ThemePickerViewModel(args, giftThemePickerBlocksUseCase, cardSelectorAnalyticsInteractor);
  }
}
