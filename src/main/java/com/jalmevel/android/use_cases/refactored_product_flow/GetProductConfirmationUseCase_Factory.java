/*
 * Supplies GetProductConfirmationUseCase instances by resolving three providers, for the account,
 * order and payment repositories, and handing their results to the use case constructor. create
 * wraps the providers in a factory, get resolves them on demand, and newInstance makes the
 * constructor call directly with ready objects. The providers are fixed at construction and shared
 * by every get call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetProductConfirmationUseCase_Factory implements Factory<GetProductConfirmationUseCase> {
  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  // Holds the OrderRepositoryRefactored provider, whose result becomes the second constructor
  // argument.
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  public GetProductConfirmationUseCase_Factory(
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public GetProductConfirmationUseCase get() {
    // The providers are resolved in account, order, payment order, which is also the parameter
    // order of newInstance. Their types all differ, so reordering the arguments would fail to
    // compile rather than swap dependencies.
    return newInstance(accountRepositoryRefactoredProvider.get(), orderRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get());
  }

  public static GetProductConfirmationUseCase_Factory create(
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new GetProductConfirmationUseCase_Factory(accountRepositoryRefactoredProvider, orderRepositoryProvider, paymentRepositoryRefactoredProvider);
  }

  public static GetProductConfirmationUseCase newInstance(
      AccountRepositoryRefactored accountRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored,
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    return new GetProductConfirmationUseCase(accountRepositoryRefactored, orderRepositoryRefactored, paymentRepositoryRefactored);
  }
}
