/*
 * Assembles LoadExistingOrderUseCase from five collaborators: an order repository, two checkout
 * use cases for shipment cost and gift removal, and postcard and greeting card repositories. Each
 * collaborator arrives through its own Provider, which the constructor stores in a final field and
 * which is resolved only when get runs. newInstance holds the single constructor call and is
 * shared by get and by callers that already have all five objects.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.UpdateSelectedShipmentMethodCostUseCase;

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
public final class LoadExistingOrderUseCase_Factory implements Factory<LoadExistingOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  // Provider for UpdateSelectedShipmentMethodCostUseCase, passed as the second constructor
  // argument; it yields a use case rather than a repository.
  private final Provider<UpdateSelectedShipmentMethodCostUseCase> updateSelectedShipmentMethodCostUseCaseProvider;

  // Provider for RemoveGiftUseCase, passed third; like the shipment cost provider, it yields a use
  // case rather than a repository.
  private final Provider<RemoveGiftUseCase> removeGiftUseCaseProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  public LoadExistingOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<UpdateSelectedShipmentMethodCostUseCase> updateSelectedShipmentMethodCostUseCaseProvider,
      Provider<RemoveGiftUseCase> removeGiftUseCaseProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.updateSelectedShipmentMethodCostUseCaseProvider = updateSelectedShipmentMethodCostUseCaseProvider;
    this.removeGiftUseCaseProvider = removeGiftUseCaseProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  @Override
  public LoadExistingOrderUseCase get() {
    // The five providers are resolved left to right in the same order as the constructor
    // parameters. Each has a distinct type, so a misordered argument would fail to compile rather
    // than silently swap dependencies.
    return newInstance(orderRepositoryRefactoredProvider.get(), updateSelectedShipmentMethodCostUseCaseProvider.get(), removeGiftUseCaseProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  public static LoadExistingOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<UpdateSelectedShipmentMethodCostUseCase> updateSelectedShipmentMethodCostUseCaseProvider,
      Provider<RemoveGiftUseCase> removeGiftUseCaseProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new LoadExistingOrderUseCase_Factory(orderRepositoryRefactoredProvider, updateSelectedShipmentMethodCostUseCaseProvider, removeGiftUseCaseProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  public static LoadExistingOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      UpdateSelectedShipmentMethodCostUseCase updateSelectedShipmentMethodCostUseCase,
      RemoveGiftUseCase removeGiftUseCase, PostcardRepositoryRefactored postcardRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    // Builds a new use case each time, so two get calls never return the same object even when the
    // providers return shared collaborators.
    return new LoadExistingOrderUseCase(orderRepositoryRefactored, updateSelectedShipmentMethodCostUseCase, removeGiftUseCase, postcardRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
