/*
 * Supplies CopyOrderUseCase objects built from the refactored order repository plus the postcard
 * and greeting-card copy use cases, which are injected rather than created here. The constructor
 * or create stores the three providers. get() resolves them in that sequence and passes them to
 * newInstance, which invokes the use case constructor and gives a new object per call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CopyGreetingCardOrderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CopyPostcardOrderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CopyOrderUseCase_Factory implements Factory<CopyOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  /**
   * The two copy use cases come from separate subpackages (postcard and greetingcard) and are held
   * as independent providers, so each is obtained separately on every get().
   */
  private final Provider<CopyPostcardOrderUseCase> copyPostcardOrderUseCaseProvider;

  private final Provider<CopyGreetingCardOrderUseCase> copyGreetingCardOrderUseCaseProvider;

  public CopyOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<CopyPostcardOrderUseCase> copyPostcardOrderUseCaseProvider,
      Provider<CopyGreetingCardOrderUseCase> copyGreetingCardOrderUseCaseProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.copyPostcardOrderUseCaseProvider = copyPostcardOrderUseCaseProvider;
    this.copyGreetingCardOrderUseCaseProvider = copyGreetingCardOrderUseCaseProvider;
  }

  @Override
  public CopyOrderUseCase get() {
    // If the postcard copy provider throws, the greeting-card one is never asked and no
    // CopyOrderUseCase is returned.
    return newInstance(orderRepositoryRefactoredProvider.get(), copyPostcardOrderUseCaseProvider.get(), copyGreetingCardOrderUseCaseProvider.get());
  }

  public static CopyOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<CopyPostcardOrderUseCase> copyPostcardOrderUseCaseProvider,
      Provider<CopyGreetingCardOrderUseCase> copyGreetingCardOrderUseCaseProvider) {
    return new CopyOrderUseCase_Factory(orderRepositoryRefactoredProvider, copyPostcardOrderUseCaseProvider, copyGreetingCardOrderUseCaseProvider);
  }

  /**
   * The three parameter types all differ, so a call that swaps the two copy use cases does not
   * type-check.
   */
  public static CopyOrderUseCase newInstance(OrderRepositoryRefactored orderRepository,
      CopyPostcardOrderUseCase copyPostcardOrderUseCase,
      CopyGreetingCardOrderUseCase copyGreetingCardOrderUseCase) {
    return new CopyOrderUseCase(orderRepository, copyPostcardOrderUseCase, copyGreetingCardOrderUseCase);
  }
}
