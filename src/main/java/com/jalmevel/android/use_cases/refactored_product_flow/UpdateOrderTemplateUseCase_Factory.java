/*
 * Creates UpdateOrderTemplateUseCase objects for Dagger from five dependencies: order, postcard,
 * greeting card, artwork and template repositories. The five providers are held in final fields
 * set once by the constructor or by the static create shortcut, and none of them is called until
 * get(). Each get() resolves all five providers in field order and forwards the values to
 * newInstance, which runs the use case constructor with the same argument order.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateOrderTemplateUseCase_Factory implements Factory<UpdateOrderTemplateUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider;

  /**
   * Only stores the providers. A null argument is accepted here and shows up as a
   * NullPointerException on the first get().
   */
  public UpdateOrderTemplateUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.templateRepositoryRefactoredProvider = templateRepositoryRefactoredProvider;
  }

  @Override
  public UpdateOrderTemplateUseCase get() {
    // One get() call asks each of the five providers once and builds a fresh use case, so two
    // calls give two distinct objects.
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), artworkRepositoryProvider.get(), templateRepositoryRefactoredProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same five providers in the same order.
   */
  public static UpdateOrderTemplateUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider) {
    return new UpdateOrderTemplateUseCase_Factory(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, artworkRepositoryProvider, templateRepositoryRefactoredProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all five repositories. The parameter
   * names differ from the field names, but the positions line up one to one.
   */
  public static UpdateOrderTemplateUseCase newInstance(OrderRepositoryRefactored orderRepository,
      PostcardRepositoryRefactored postcardRepository,
      GreetingCardRepositoryRefactored greetingCardRepository, ArtworkRepository artworkRepository,
      TemplateRepositoryRefactored templateRepository) {
    return new UpdateOrderTemplateUseCase(orderRepository, postcardRepository, greetingCardRepository, artworkRepository, templateRepository);
  }
}
