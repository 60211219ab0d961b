/*
 * Supplies UpdateOrderOrientationUseCase objects from three repository providers: order, postcard
 * and greeting card. The constructor and create() store the providers. get() resolves them in that
 * order and forwards them through newInstance to the use case constructor. Each parameter has a
 * distinct type, so a reordered argument list would not compile.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;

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
public final class UpdateOrderOrientationUseCase_Factory implements Factory<UpdateOrderOrientationUseCase> {
  // Each final provider field is assigned once in the constructor and read only in get().
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  // No provider is called here.
  public UpdateOrderOrientationUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  // Resolves the order, postcard and greeting card repositories left to right and returns a new
  // use case each time. An exception from one provider skips those after it.
  @Override
  public UpdateOrderOrientationUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  public static UpdateOrderOrientationUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new UpdateOrderOrientationUseCase_Factory(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  // Skips the providers for callers that already hold all three repositories.
  public static UpdateOrderOrientationUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      PostcardRepositoryRefactored postcardRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    return new UpdateOrderOrientationUseCase(orderRepositoryRefactored, postcardRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
