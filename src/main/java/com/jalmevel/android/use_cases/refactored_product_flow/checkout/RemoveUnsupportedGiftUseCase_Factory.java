/*
 * Supplies RemoveUnsupportedGiftUseCase objects from six dependencies: order, payment, address and
 * gift repositories, the checkout recipients use case and the user-country use case. The
 * constructor and create() only store providers. get() resolves each provider once per call, in
 * field order, and hands the values to newInstance(), which calls the use case constructor. No
 * results are cached, so every get() yields a separate use case object.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoveUnsupportedGiftUseCase_Factory implements Factory<RemoveUnsupportedGiftUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  /**
   * The field name drops the Checkout prefix of its type CheckoutRecipientsUseCase, while
   * newInstance() names the same dependency checkoutRecipientsUseCase.
   */
  private final Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  /**
   * This is the only dependency from the account use-case package; the rest come from repositories
   * or from this checkout package.
   */
  private final Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider;

  /**
   * No argument is validated, so a null provider passes through and fails only when get() calls
   * it.
   */
  public RemoveUnsupportedGiftUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.recipientsUseCaseProvider = recipientsUseCaseProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.getUserCountryUseCaseProvider = getUserCountryUseCaseProvider;
  }

  public static RemoveUnsupportedGiftUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider) {
    return new RemoveUnsupportedGiftUseCase_Factory(orderRepositoryProvider, paymentRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, recipientsUseCaseProvider, giftRepositoryProvider, getUserCountryUseCaseProvider);
  }

  /**
   * The repository parameters carry the longer Refactored names here, while the order repository
   * field uses a shorter name. Position, not name, ties each field to its parameter.
   */
  public static RemoveUnsupportedGiftUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      CheckoutRecipientsUseCase checkoutRecipientsUseCase, GiftRepository giftRepository,
      GetUserCountryUseCase getUserCountryUseCase) {
    return new RemoveUnsupportedGiftUseCase(orderRepositoryRefactored, paymentRepositoryRefactored, addressRepositoryRefactored, checkoutRecipientsUseCase, giftRepository, getUserCountryUseCase);
  }

  @Override
  public RemoveUnsupportedGiftUseCase get() {
    // The six provider reads follow the constructor's parameter order. Because all six types
    // differ, a reordering mistake in this line would be a compile error rather than a silent
    // swap.
    return newInstance(orderRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), recipientsUseCaseProvider.get(), giftRepositoryProvider.get(), getUserCountryUseCaseProvider.get());
  }
}
