/*
 * Hands Dagger a PromotionsRepository from RepositoryModule.providePromotionsRepository. The
 * module is the only field, and get() forwards it to the static providePromotionsRepository.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.PromotionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidePromotionsRepositoryFactory implements Factory<PromotionsRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidePromotionsRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public PromotionsRepository get() {
    return providePromotionsRepository(module);
  }

  public static RepositoryModule_ProvidePromotionsRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidePromotionsRepositoryFactory(module);
  }

  public static PromotionsRepository providePromotionsRepository(RepositoryModule instance) {
    // checkNotNull raises NullPointerException with the message below when the module returns
    // null. Otherwise it passes the repository through.
    return Preconditions.checkNotNull(
        instance.providePromotionsRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
