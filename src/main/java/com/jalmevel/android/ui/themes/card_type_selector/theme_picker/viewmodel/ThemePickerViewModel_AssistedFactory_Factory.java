/*
 * Supplies ThemePickerViewModel_AssistedFactory through the dagger Factory interface. The two
 * providers given at construction are kept and handed, unresolved, to a new assisted factory on
 * every get call. The static create builds this factory from providers, while newInstance lets a
 * caller build the assisted factory directly without going through a provider.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel;

import com.jalmevel.android.ui.themes.card_type_selector.analytics.CardSelectorAnalyticsInteractor;
import com.jalmevel.android.use_cases.themes.GiftThemePickerBlocksUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThemePickerViewModel_AssistedFactory_Factory implements Factory<ThemePickerViewModel_AssistedFactory> {
  private final Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCaseProvider;

  private final Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractorProvider;

  public ThemePickerViewModel_AssistedFactory_Factory(
      Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCaseProvider,
      Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractorProvider) {
    this.giftThemePickerBlocksUseCaseProvider = giftThemePickerBlocksUseCaseProvider;
    this.cardSelectorAnalyticsInteractorProvider = cardSelectorAnalyticsInteractorProvider;
  }

  @Override
  public ThemePickerViewModel_AssistedFactory get() {
    // Passes the providers themselves rather than calling get on them, because the assisted
    // factory resolves them later, once per ViewModel it creates. So this get never touches the
    // use case or analytics bindings.
    return newInstance(giftThemePickerBlocksUseCaseProvider, cardSelectorAnalyticsInteractorProvider);
  }

  public static ThemePickerViewModel_AssistedFactory_Factory create(
      Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCaseProvider,
      Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractorProvider) {
    return new ThemePickerViewModel_AssistedFactory_Factory(giftThemePickerBlocksUseCaseProvider, cardSelectorAnalyticsInteractorProvider);
  }

  public static ThemePickerViewModel_AssistedFactory newInstance(
      Provider<GiftThemePickerBlocksUseCase> giftThemePickerBlocksUseCase,
      Provider<CardSelectorAnalyticsInteractor> cardSelectorAnalyticsInteractor) {
    // Nothing is cached: each call returns a distinct assisted factory.
    return new ThemePickerViewModel_AssistedFactory(giftThemePickerBlocksUseCase, cardSelectorAnalyticsInteractor);
  }
}
