/*
 * Creates GreetingCardAddMessageViewModel instances for a screen that needs two values known only
 * at runtime. Dagger builds this factory with ten providers and does not resolve them. A caller
 * then passes the review flag and the starting card id to create(), which packs both into a
 * SavedStateHandle, resolves every provider and constructs the view model. The factory keeps no
 * per-call state, so one instance can build as many view models as needed.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.CardMessageViewingMode;
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.ProductFlowStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderMessageFontUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateOrderMessageLayoutUseCase;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the view model from two per-screen values the caller supplies at create() time plus the
 * dependencies taken from the graph.
 */
public final class GreetingCardAddMessageViewModel_AssistedFactory {
  /**
   * The fields hold providers, not the objects they yield, so nothing is fetched until create()
   * runs. Each of the ten fields is passed to the view model constructor exactly once.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactored;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactored;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactored;

  private final Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCase;

  private final Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCase;

  private final Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCase;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepository;

  private final Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCase;

  private final Provider<ProductFlowStringFormatter> formatter;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractor;

  @Inject
  public GreetingCardAddMessageViewModel_AssistedFactory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactored,
      Provider<ProductRepositoryRefactored> productRepositoryRefactored,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactored,
      Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCase,
      Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCase,
      Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCase,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepository,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCase,
      Provider<ProductFlowStringFormatter> formatter,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractor) {
    this.orderRepositoryRefactored = orderRepositoryRefactored;
    this.productRepositoryRefactored = productRepositoryRefactored;
    this.addressRepositoryRefactored = addressRepositoryRefactored;
    this.updateGreetingCardMessageUseCase = updateGreetingCardMessageUseCase;
    this.updateOrderMessageFontUseCase = updateOrderMessageFontUseCase;
    this.updateOrderMessageLayoutUseCase = updateOrderMessageLayoutUseCase;
    this.greetingCardRepository = greetingCardRepository;
    this.refreshGiftsContentCacheUseCase = refreshGiftsContentCacheUseCase;
    this.formatter = formatter;
    this.analyticsInteractor = analyticsInteractor;
  }

  public GreetingCardAddMessageViewModel create(boolean isReviewMode, String initialCardId) {
    // Every create() call resolves all the providers again, so unscoped bindings give each view
    // model fresh instances. The view model reads the two caller values from its saved state: a
    // review screen as the ReviewMode viewing mode, any other as the default text editing mode.
    Map<String, Object> args = new HashMap<>();
    // The key is always put, even when isReviewMode is false. HashMap accepts null values, so the
    // handle then maps "is_review" to null instead of lacking the key. For example, true stores
    // "ReviewMode", the enum constant's name().
    args.put("is_review", isReviewMode ? CardMessageViewingMode.ReviewMode.name() : null);
    // Stored exactly as given. Nothing here checks the id, so a null id reaches the view model
    // unchanged.
    args.put("initial_card_id", initialCardId);
    // The argument order differs from the field order. The greeting card repository goes fourth,
    // right after the address repository, instead of seventh. Keep this call in step with the view
    // model constructor if either one changes.
    return new GreetingCardAddMessageViewModel(new SavedStateHandle(args), orderRepositoryRefactored.get(), productRepositoryRefactored.get(), addressRepositoryRefactored.get(), greetingCardRepository.get(), updateGreetingCardMessageUseCase.get(), updateOrderMessageFontUseCase.get(), updateOrderMessageLayoutUseCase.get(), refreshGiftsContentCacheUseCase.get(), formatter.get(), analyticsInteractor.get());
  }
}
