/*
 * Builds GreetingCardRenderImagesUseCase instances for Dagger from four providers: an order
 * repository, a greeting card repository, a template repository and a render manager. create wraps
 * a set of providers in a new factory, and get resolves each provider and hands the values to
 * newInstance. newInstance calls the use case constructor directly, so code that already holds the
 * four dependencies can build one without providers.
 */
package com.jalmevel.android.use_cases.greeting_card;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;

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
public final class GreetingCardRenderImagesUseCase_Factory implements Factory<GreetingCardRenderImagesUseCase> {
  // Providers are held instead of resolved values, so each get call asks them again. Whether that
  // yields shared or new objects depends on how each binding is scoped.
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<TemplateRepositoryRefactored> templatesRepositoryProvider;

  private final Provider<RenderManager> renderManagerProvider;

  public GreetingCardRenderImagesUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<TemplateRepositoryRefactored> templatesRepositoryProvider,
      Provider<RenderManager> renderManagerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.renderManagerProvider = renderManagerProvider;
  }

  @Override
  public GreetingCardRenderImagesUseCase get() {
    // Arguments are resolved left to right in the order of the use case constructor's parameters.
    // If that constructor's parameter list changes, this call and newInstance must change with it.
    return newInstance(orderRepositoryProvider.get(), greetingCardRepositoryProvider.get(), templatesRepositoryProvider.get(), renderManagerProvider.get());
  }

  public static GreetingCardRenderImagesUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<TemplateRepositoryRefactored> templatesRepositoryProvider,
      Provider<RenderManager> renderManagerProvider) {
    return new GreetingCardRenderImagesUseCase_Factory(orderRepositoryProvider, greetingCardRepositoryProvider, templatesRepositoryProvider, renderManagerProvider);
  }

  public static GreetingCardRenderImagesUseCase newInstance(OrderRepository orderRepository,
      GreetingCardRepository greetingCardRepository,
      TemplateRepositoryRefactored templatesRepository, RenderManager renderManager) {
    return new GreetingCardRenderImagesUseCase(orderRepository, greetingCardRepository, templatesRepository, renderManager);
  }
}
