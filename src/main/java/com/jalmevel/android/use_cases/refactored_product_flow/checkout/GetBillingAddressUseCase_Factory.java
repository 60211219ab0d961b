/*
 * Supplies GetBillingAddressUseCase instances from two providers, for the refactored payment and
 * address repositories, resolving both on every get call and passing them by position to the use
 * case constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBillingAddressUseCase_Factory implements Factory<GetBillingAddressUseCase> {
  /**
   * Both providers are kept unresolved until get, so constructing the factory triggers no
   * repository creation.
   */
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public GetBillingAddressUseCase_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public GetBillingAddressUseCase get() {
    // The payment repository is resolved first, then the address repository, matching the
    // constructor's parameter order; if the first provider throws, the second is never called.
    return newInstance(paymentRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get());
  }

  public static GetBillingAddressUseCase_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new GetBillingAddressUseCase_Factory(paymentRepositoryRefactoredProvider, addressRepositoryRefactoredProvider);
  }

  /**
   * Direct path for callers already holding both repositories; it creates a new use case each
   * time.
   */
  public static GetBillingAddressUseCase newInstance(
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new GetBillingAddressUseCase(paymentRepositoryRefactored, addressRepositoryRefactored);
  }
}
