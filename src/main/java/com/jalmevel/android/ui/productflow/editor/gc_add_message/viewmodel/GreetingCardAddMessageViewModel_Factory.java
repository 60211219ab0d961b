/*
 * Builds GreetingCardAddMessageViewModel instances for Hilt from eleven providers: a saved-state
 * handle, four repositories, four use cases, a string formatter and an analytics interactor.
 * create stores the providers without calling them. get pulls one value from each provider in a
 * fixed order and hands them to newInstance, which is the single place that calls the ViewModel
 * constructor. No dependency is resolved until get runs, and each get call yields a new ViewModel
 * because newInstance always uses new.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.ProductFlowStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderMessageFontUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateOrderMessageLayoutUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and none of its inputs carries a
 * qualifier, so the graph may call get repeatedly and receive a distinct ViewModel each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GreetingCardAddMessageViewModel_Factory implements Factory<GreetingCardAddMessageViewModel> {
  /**
   * Each field holds a Provider rather than an instance, so creating the dependency waits until
   * get runs instead of happening when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  private final Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider;

  private final Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider;

  private final Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider;

  private final Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider;

  private final Provider<ProductFlowStringFormatter> formatterProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Parameter order is the same here, in create and in newInstance, and it matches the ViewModel
   * constructor. All eleven types differ, so a mismatched order in any of these signatures would
   * fail to compile rather than silently swap dependencies.
   */
  public GreetingCardAddMessageViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider,
      Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider,
      Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider,
      Provider<ProductFlowStringFormatter> formatterProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
    this.updateGreetingCardMessageUseCaseProvider = updateGreetingCardMessageUseCaseProvider;
    this.updateOrderMessageFontUseCaseProvider = updateOrderMessageFontUseCaseProvider;
    this.updateOrderMessageLayoutUseCaseProvider = updateOrderMessageLayoutUseCaseProvider;
    this.refreshGiftsContentCacheUseCaseProvider = refreshGiftsContentCacheUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public GreetingCardAddMessageViewModel get() {
    // Calls get on every provider, left to right, before the constructor runs; if any provider
    // throws, no ViewModel is created. Whether a provider returns a shared or a fresh instance
    // depends on that dependency's own binding, not on this factory.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), updateGreetingCardMessageUseCaseProvider.get(), updateOrderMessageFontUseCaseProvider.get(), updateOrderMessageLayoutUseCaseProvider.get(), refreshGiftsContentCacheUseCaseProvider.get(), formatterProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * Static entry point used to wrap a set of providers; each call builds a new factory and
   * performs no null checks on its arguments.
   */
  public static GreetingCardAddMessageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider,
      Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider,
      Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider,
      Provider<ProductFlowStringFormatter> formatterProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new GreetingCardAddMessageViewModel_Factory(savedStateHandleProvider, orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, updateGreetingCardMessageUseCaseProvider, updateOrderMessageFontUseCaseProvider, updateOrderMessageLayoutUseCaseProvider, refreshGiftsContentCacheUseCaseProvider, formatterProvider, analyticsInteractorProvider);
  }

  /**
   * Direct construction path that takes ready instances instead of providers, so the ViewModel can
   * be built without a dependency graph, for example in a test that passes its own fakes.
   */
  public static GreetingCardAddMessageViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored,
      UpdateGreetingCardMessageUseCase updateGreetingCardMessageUseCase,
      UpdateOrderMessageFontUseCase updateOrderMessageFontUseCase,
      UpdateOrderMessageLayoutUseCase updateOrderMessageLayoutUseCase,
      RefreshGiftsContentCacheUseCase refreshGiftsContentCacheUseCase,
      ProductFlowStringFormatter formatter, ProductFlowAnalyticsInteractor analyticsInteractor) {
    return new GreetingCardAddMessageViewModel(savedStateHandle, orderRepositoryRefactored, productRepositoryRefactored, addressRepositoryRefactored, greetingCardRepositoryRefactored, updateGreetingCardMessageUseCase, updateOrderMessageFontUseCase, updateOrderMessageLayoutUseCase, refreshGiftsContentCacheUseCase, formatter, analyticsInteractor);
  }
}
