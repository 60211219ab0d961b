package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderMessageFontUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateOrderMessageLayoutUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the view model from two per-screen values the caller supplies at create() time plus eight
 * dependencies taken from the graph.
 */
public final class GreetingCardAddMessageViewModel_AssistedFactory implements GreetingCardAddMessageViewModel.Factory {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactored;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactored;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactored;

  private final Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCase;

  private final Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCase;

  private final Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCase;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepository;

  private final Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCase;

  /**
   * Holds Providers rather than instances, so building this factory resolves nothing. Lookups
   * happen only inside create().
   */
  @Inject
  public GreetingCardAddMessageViewModel_AssistedFactory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactored,
      Provider<ProductRepositoryRefactored> productRepositoryRefactored,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactored,
      Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCase,
      Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCase,
      Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCase,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepository,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCase) {
    this.orderRepositoryRefactored = orderRepositoryRefactored;
    this.productRepositoryRefactored = productRepositoryRefactored;
    this.addressRepositoryRefactored = addressRepositoryRefactored;
    this.updateGreetingCardMessageUseCase = updateGreetingCardMessageUseCase;
    this.updateOrderMessageFontUseCase = updateOrderMessageFontUseCase;
    this.updateOrderMessageLayoutUseCase = updateOrderMessageLayoutUseCase;
    this.greetingCardRepository = greetingCardRepository;
    this.refreshGiftsContentCacheUseCase = refreshGiftsContentCacheUseCase;
  }

  @Override
  public GreetingCardAddMessageViewModel create(boolean isReviewMode, String initialCardId) {
    // Every create() call resolves all eight providers again, so unscoped bindings give each view
    // model fresh instances. The two caller values come first and pass through unchecked, so a
    // null initialCardId reaches the view model as is.
    return new GreetingCardAddMessageViewModel(isReviewMode, initialCardId, orderRepositoryRefactored.get(), productRepositoryRefactored.get(), addressRepositoryRefactored.get(), updateGreetingCardMessageUseCase.get(), updateOrderMessageFontUseCase.get(), updateOrderMessageLayoutUseCase.get(), greetingCardRepository.get(), refreshGiftsContentCacheUseCase.get());
  }
}
