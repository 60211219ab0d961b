/*
 * Builds a GiftDetailsViewModel from a selected gift and screen parameters known only at runtime,
 * combining them with five dependencies held as providers. The injected constructor only stores
 * the providers; create packs the two runtime values into a fresh saved state map and resolves
 * each provider to finish construction.
 */
package com.jalmevel.android.ui.gifting.details.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.ui.gifting.data.GiftUi;
import com.jalmevel.android.ui.gifting.host.GiftScreenParams;
import com.jalmevel.android.use_cases.gifting.GetGiftSuggestionsUseCase;
import com.jalmevel.android.use_cases.gifting.GiftDetailsBlocksUseCase;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GiftDetailsViewModel_AssistedFactory {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<GiftDetailsBlocksUseCase> giftDetailsBlocksUseCase;

  private final Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCase;

  private final Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractor;

  private final Provider<GiftFlowFormatter> formatter;

  @Inject
  public GiftDetailsViewModel_AssistedFactory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<GiftDetailsBlocksUseCase> giftDetailsBlocksUseCase,
      Provider<GetGiftSuggestionsUseCase> getGiftSuggestionsUseCase,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractor,
      Provider<GiftFlowFormatter> formatter) {
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    this.giftDetailsBlocksUseCase = giftDetailsBlocksUseCase;
    this.getGiftSuggestionsUseCase = getGiftSuggestionsUseCase;
    this.analyticsInteractor = analyticsInteractor;
    this.formatter = formatter;
  }

  /**
   * Every call makes a new HashMap and SavedStateHandle, so view models built by separate calls
   * never share saved state.
   */
  public GiftDetailsViewModel create(GiftUi gift, GiftScreenParams screenInitParams) {
    // Each provider is read on every create call rather than in the constructor, so no dependency
    // is resolved until a view model is requested. Argument order must match the
    // GiftDetailsViewModel constructor, with gift and screenInitParams first in the saved state.
    Map<String, Object> args = new HashMap<>();
    // The gift is stored under the key selected_gift and the parameters under params; these
    // strings are the only thing tying each value to its slot in the saved state, so renaming a
    // key changes where the value lands.
    args.put("selected_gift", gift);
    args.put("params", screenInitParams);
    // If any provider throws, create throws before a view model exists and nothing is returned.
    return new GiftDetailsViewModel(new SavedStateHandle(args), paymentRepositoryRefactored.get(), giftDetailsBlocksUseCase.get(), getGiftSuggestionsUseCase.get(), analyticsInteractor.get(), formatter.get());
  }
}
