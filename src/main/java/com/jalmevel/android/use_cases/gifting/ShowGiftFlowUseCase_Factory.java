/*
 * Builds a ShowGiftFlowUseCase for Dagger from the order, address and gift repositories, plus two
 * use cases from other packages: one for the user's country and one for checkout recipients. The
 * constructor and create only store the five providers. get resolves them, and newInstance hands
 * the values to the use case constructor. RefreshGiftsContentCacheUseCase in this package takes
 * the resulting type as a dependency.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowGiftFlowUseCase_Factory implements Factory<ShowGiftFlowUseCase> {
  // Provider fields are final and assigned once; storing providers rather than values means each
  // binding is resolved only when get runs.
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider;

  private final Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  public ShowGiftFlowUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider,
      Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider,
      Provider<GiftRepository> giftRepositoryProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.getUserCountryUseCaseProvider = getUserCountryUseCaseProvider;
    this.recipientsUseCaseProvider = recipientsUseCaseProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  // Arguments are evaluated left to right, so the order repository is obtained first and the gift
  // repository last. A failure in any provider stops construction before the later providers run.
  // Every call builds a new ShowGiftFlowUseCase.
  @Override
  public ShowGiftFlowUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), getUserCountryUseCaseProvider.get(), recipientsUseCaseProvider.get(), giftRepositoryProvider.get());
  }

  // Same as calling the constructor. Its parameter order must match get and newInstance so that
  // each provider lands in its slot.
  public static ShowGiftFlowUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider,
      Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider,
      Provider<GiftRepository> giftRepositoryProvider) {
    return new ShowGiftFlowUseCase_Factory(orderRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, getUserCountryUseCaseProvider, recipientsUseCaseProvider, giftRepositoryProvider);
  }

  // Constructs the use case directly from instances, leaving it to the caller to supply each
  // collaborator.
  public static ShowGiftFlowUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      GetUserCountryUseCase getUserCountryUseCase,
      CheckoutRecipientsUseCase recipientsUseCase, GiftRepository giftRepository) {
    return new ShowGiftFlowUseCase(orderRepositoryRefactored, addressRepositoryRefactored, getUserCountryUseCase, recipientsUseCase, giftRepository);
  }
}
