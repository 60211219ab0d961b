/*
 * Supplies a PostcardAddImageNextUseCase, built by
 * UseCaseModule.providePostcardAddImageNextUseCase from a single TemplatesRepository that is
 * resolved from its provider on each get() call.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.use_cases.postcard.PostcardAddImageNextUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePostcardAddImageNextUseCaseFactory implements Factory<PostcardAddImageNextUseCase> {
  private final UseCaseModule module;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  public UseCaseModule_ProvidePostcardAddImageNextUseCaseFactory(UseCaseModule module,
      Provider<TemplatesRepository> templatesRepositoryProvider) {
    this.module = module;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
  }

  @Override
  public PostcardAddImageNextUseCase get() {
    // No result is cached here, so two get() calls run the module method twice.
    return providePostcardAddImageNextUseCase(module, templatesRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidePostcardAddImageNextUseCaseFactory create(UseCaseModule module,
      Provider<TemplatesRepository> templatesRepositoryProvider) {
    // Same as calling the constructor; the provider is stored without being resolved.
    return new UseCaseModule_ProvidePostcardAddImageNextUseCaseFactory(module, templatesRepositoryProvider);
  }

  public static PostcardAddImageNextUseCase providePostcardAddImageNextUseCase(UseCaseModule instance,
      TemplatesRepository templatesRepository) {
    // A null from the module method raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePostcardAddImageNextUseCase(templatesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
