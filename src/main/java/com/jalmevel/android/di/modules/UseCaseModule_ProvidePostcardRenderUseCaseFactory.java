/*
 * Builds PostcardRenderImagesUseCase objects by resolving a PostcardRepository and an
 * OrderRepository and passing both to the module's providePostcardRenderUseCase. get draws the
 * dependencies from the stored providers, while the static method takes repositories that are
 * already resolved. Both paths end in the same module call and the same null check.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvidePostcardRenderUseCaseFactory implements Factory<PostcardRenderImagesUseCase> {
  private final UseCaseModule module;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public UseCaseModule_ProvidePostcardRenderUseCaseFactory(UseCaseModule module,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public PostcardRenderImagesUseCase get() {
    // Java evaluates arguments left to right, so the postcard repository is resolved before the
    // order repository. If the first provider throws, the second is never asked.
    return providePostcardRenderUseCase(module, postcardRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidePostcardRenderUseCaseFactory create(UseCaseModule module,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new UseCaseModule_ProvidePostcardRenderUseCaseFactory(module, postcardRepositoryProvider, orderRepositoryProvider);
  }

  public static PostcardRenderImagesUseCase providePostcardRenderUseCase(UseCaseModule instance,
      PostcardRepository postcardRepository, OrderRepository orderRepository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting the null reach the consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePostcardRenderUseCase(postcardRepository, orderRepository));
  }
}
