/*
 * Lets Dagger obtain GreetingCardAddMessageViewModel_AssistedFactory through its Factory
 * interface. The graph builds this class with ten providers, either through the constructor or
 * through the static create(). Each get() then passes the same stored providers to the static
 * newInstance(), which calls the assisted factory's @Inject constructor. Because the providers are
 * passed on unresolved, the repositories, use cases, formatter and analytics interactor are
 * fetched only later, when the assisted factory's create() builds a view model.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel;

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
 * Supplies the assisted factory to the graph. It only forwards the ten dependency providers and
 * never calls get() on any of them.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GreetingCardAddMessageViewModel_AssistedFactory_Factory implements Factory<GreetingCardAddMessageViewModel_AssistedFactory> {
  /**
   * The ten fields keep the providers exactly as they were received. Here the names end in
   * Provider; in newInstance() and in the assisted factory the same values drop that suffix.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider;

  private final Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider;

  private final Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider;

  private final Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider;

  private final Provider<ProductFlowStringFormatter> formatterProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Only assigns the fields and performs no null or type checks. A null provider is accepted here
   * and fails only when the assisted factory's create() calls get() on it.
   */
  public GreetingCardAddMessageViewModel_AssistedFactory_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider,
      Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider,
      Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider,
      Provider<ProductFlowStringFormatter> formatterProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.updateGreetingCardMessageUseCaseProvider = updateGreetingCardMessageUseCaseProvider;
    this.updateOrderMessageFontUseCaseProvider = updateOrderMessageFontUseCaseProvider;
    this.updateOrderMessageLayoutUseCaseProvider = updateOrderMessageLayoutUseCaseProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.refreshGiftsContentCacheUseCaseProvider = refreshGiftsContentCacheUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Nothing is cached here. Each call builds a new assisted factory, so two calls return two
   * distinct objects that hold the same ten providers. Any sharing of one instance would have to
   * come from how the graph binds this factory.
   */
  @Override
  public GreetingCardAddMessageViewModel_AssistedFactory get() {
    // Arguments follow newInstance()'s parameter order, with the greeting card repository seventh,
    // which is also the assisted factory's field order.
    return newInstance(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, updateGreetingCardMessageUseCaseProvider, updateOrderMessageFontUseCaseProvider, updateOrderMessageLayoutUseCaseProvider, greetingCardRepositoryProvider, refreshGiftsContentCacheUseCaseProvider, formatterProvider, analyticsInteractorProvider);
  }

  /**
   * Static counterpart of the constructor, so callers can build the factory with a method call. It
   * behaves identically, storing the providers without resolving or checking them.
   */
  public static GreetingCardAddMessageViewModel_AssistedFactory_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider,
      Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider,
      Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider,
      Provider<ProductFlowStringFormatter> formatterProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    // Returns a new object on every call. Two factories created from the same providers hand out
    // equivalent assisted factories.
    return new GreetingCardAddMessageViewModel_AssistedFactory_Factory(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, updateGreetingCardMessageUseCaseProvider, updateOrderMessageFontUseCaseProvider, updateOrderMessageLayoutUseCaseProvider, greetingCardRepositoryProvider, refreshGiftsContentCacheUseCaseProvider, formatterProvider, analyticsInteractorProvider);
  }

  /**
   * Static, so the factory can be built straight from providers the caller already holds, with no
   * instance of this class. The ten parameters all have different types, so a call with the
   * arguments out of order fails to compile rather than miswiring at runtime.
   */
  public static GreetingCardAddMessageViewModel_AssistedFactory newInstance(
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
    // Calls the assisted factory's constructor directly, which is the only way get() produces one.
    // The order here follows that constructor's parameters and differs from the order the assisted
    // factory later uses when it calls the view model constructor.
    return new GreetingCardAddMessageViewModel_AssistedFactory(orderRepositoryRefactored, productRepositoryRefactored, addressRepositoryRefactored, updateGreetingCardMessageUseCase, updateOrderMessageFontUseCase, updateOrderMessageLayoutUseCase, greetingCardRepository, refreshGiftsContentCacheUseCase, formatter, analyticsInteractor);
  }
}
