/*
 * Builds RemoveMembershipFeaturesUseCase instances for Dagger from seven dependency providers:
 * five repositories and two postcard stamp use cases. The constructor only stores the providers,
 * so no dependency is resolved until get() is called. get() then pulls one value from each
 * provider and hands all seven to newInstance, which calls the use case constructor. create() and
 * the public constructor yield the same kind of factory. newInstance can also be used on its own
 * by code that already holds the dependencies.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardStampUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the class can stand wherever a Provider of the use case is
 * expected. It keeps no built use case between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RemoveMembershipFeaturesUseCase_Factory implements Factory<RemoveMembershipFeaturesUseCase> {
  // Each provider field is final and set once in the constructor. The order of these seven matches
  // the parameter order of newInstance and of the use case constructor.
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  private final Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider;

  private final Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider;

  // Stores the providers without calling them and without null checks, so a null provider only
  // shows up as a NullPointerException when get() runs.
  public RemoveMembershipFeaturesUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider,
      Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
    this.createPostcardStampUseCaseProvider = createPostcardStampUseCaseProvider;
    this.postcardStampRenderUseCaseProvider = postcardStampRenderUseCaseProvider;
  }

  // Calls each provider exactly once, left to right from the product repository to the stamp
  // render use case, and returns a new use case on every call. Whether the repositories themselves
  // are shared depends on what those providers return.
  @Override
  public RemoveMembershipFeaturesUseCase get() {
    return newInstance(productRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), imageRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), createPostcardStampUseCaseProvider.get(), postcardStampRenderUseCaseProvider.get());
  }

  // Static form of the constructor. It adds no logic and returns a new factory on each call.
  public static RemoveMembershipFeaturesUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider,
      Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider) {
    return new RemoveMembershipFeaturesUseCase_Factory(productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, imageRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, createPostcardStampUseCaseProvider, postcardStampRenderUseCaseProvider);
  }

  // Construction path that needs no providers: the arguments pass straight through, in the same
  // order, to the use case constructor.
  public static RemoveMembershipFeaturesUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored,
      ImageRepositoryRefactored imageRepositoryRefactored,
      PostcardRepositoryRefactored postcardRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored,
      CreatePostcardStampUseCase createPostcardStampUseCase,
      PostcardStampRenderUseCase postcardStampRenderUseCase) {
    return new RemoveMembershipFeaturesUseCase(productRepositoryRefactored, orderRepositoryRefactored, imageRepositoryRefactored, postcardRepositoryRefactored, greetingCardRepositoryRefactored, createPostcardStampUseCase, postcardStampRenderUseCase);
  }
}
