/*
 * Builds a CardTypePickerViewModel from screen params passed by the caller, with the repositories
 * and analytics interactor coming from injection. The three providers arrive through the injected
 * constructor and are kept unresolved. Each create call pulls a value from every provider and
 * wraps the params in a new SavedStateHandle.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CardTypePickerViewModel_AssistedFactory {
  /**
   * Providers are kept instead of resolved instances, so nothing is fetched until create runs.
   */
  private final Provider<PromotionsRepository> promotionsRepository;

  private final Provider<BlocksRepository> blocksRepository;

  private final Provider<MainScreenAnalyticsInteractor> analyticsInteractor;

  @Inject
  public CardTypePickerViewModel_AssistedFactory(
      Provider<PromotionsRepository> promotionsRepository,
      Provider<BlocksRepository> blocksRepository,
      Provider<MainScreenAnalyticsInteractor> analyticsInteractor) {
    this.promotionsRepository = promotionsRepository;
    this.blocksRepository = blocksRepository;
    this.analyticsInteractor = analyticsInteractor;
  }

  /**
   * Each call yields a new view model. The params sit under the key "params" in a one-entry map.
   * Whether repeated calls share repository or interactor instances depends on the bindings behind
   * the providers.
   */
  public CardTypePickerViewModel create( CardSelectorScreenParams screenParams) {
    return new CardTypePickerViewModel(new SavedStateHandle(Collections.singletonMap("params", screenParams)), promotionsRepository.get(), blocksRepository.get(), analyticsInteractor.get());
  }
}
