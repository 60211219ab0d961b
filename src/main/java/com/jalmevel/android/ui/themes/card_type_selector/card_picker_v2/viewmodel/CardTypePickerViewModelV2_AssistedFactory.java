/*
 * Builds a CardTypePickerViewModelV2 from screen params passed by the caller, with the promotions
 * repository, theme use case and analytics interactor coming from injection. The providers arrive
 * through the injected constructor and stay unresolved. Each create call pulls a value from all
 * three and wraps the params in a new SavedStateHandle.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams;
import com.jalmevel.android.use_cases.themes.GetThemeUseCase;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CardTypePickerViewModelV2_AssistedFactory {
  private final Provider<PromotionsRepository> promotionsRepository;

  /**
   * Held as a provider like the others, so the use case is only obtained inside create.
   */
  private final Provider<GetThemeUseCase> getThemeUseCase;

  private final Provider<MainScreenAnalyticsInteractor> analyticsInteractor;

  @Inject
  public CardTypePickerViewModelV2_AssistedFactory(
      Provider<PromotionsRepository> promotionsRepository,
      Provider<GetThemeUseCase> getThemeUseCase,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractor) {
    this.promotionsRepository = promotionsRepository;
    this.getThemeUseCase = getThemeUseCase;
    this.analyticsInteractor = analyticsInteractor;
  }

  /**
   * Each call yields a new view model with the params under the key "params" in a one-entry map.
   * Whether calls share instances depends on the bindings behind the providers.
   */
  public CardTypePickerViewModelV2 create( CardSelectorScreenParams screenParams) {
    return new CardTypePickerViewModelV2(new SavedStateHandle(Collections.singletonMap("params", screenParams)), promotionsRepository.get(), getThemeUseCase.get(), analyticsInteractor.get());
  }
}
