/*
 * Supplies PostPaymentUseCase instances by taking a PromotionsRepository from its provider and
 * handing it to UseCaseModule.providePostPaymentUseCase. Callers can build the factory through
 * create and call get, or skip providers and call the static provide method with a repository they
 * already hold.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvidePostPaymentUseCaseFactory implements Factory<PostPaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public UseCaseModule_ProvidePostPaymentUseCaseFactory(
      UseCaseModule module, Provider<PromotionsRepository> promotionsRepositoryProvider) {
    this.module = module;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public PostPaymentUseCase get() {
    // Each call asks the provider for the repository again and reruns the module method. Nothing
    // is cached here, so the Singleton scope recorded above is not enforced by this class itself.
    return providePostPaymentUseCase(module, promotionsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidePostPaymentUseCaseFactory create(
      UseCaseModule module, Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new UseCaseModule_ProvidePostPaymentUseCaseFactory(module, promotionsRepositoryProvider);
  }

  public static PostPaymentUseCase providePostPaymentUseCase(
      UseCaseModule instance, PromotionsRepository promotionsRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePostPaymentUseCase(promotionsRepository));
  }
}
