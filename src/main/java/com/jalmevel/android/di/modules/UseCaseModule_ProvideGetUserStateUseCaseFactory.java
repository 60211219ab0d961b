/*
 * Builds a GetUserStateUseCase from a single CountryRepository via
 * UseCaseModule.provideGetUserStateUseCase. It resolves the repository only when get is called and
 * rejects a null module result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.use_cases.account.GetUserStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope appears only as metadata. No instance is kept here, so each get builds a new use case.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideGetUserStateUseCaseFactory implements Factory<GetUserStateUseCase> {
  private final UseCaseModule module;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public UseCaseModule_ProvideGetUserStateUseCaseFactory(UseCaseModule module,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.module = module;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public GetUserStateUseCase get() {
    // The same CountryRepository type also feeds GetUserCountryUseCase, so both use cases see
    // whatever instance the graph binds for it.
    return provideGetUserStateUseCase(module, countryRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetUserStateUseCaseFactory create(UseCaseModule module,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new UseCaseModule_ProvideGetUserStateUseCaseFactory(module, countryRepositoryProvider);
  }

  public static GetUserStateUseCase provideGetUserStateUseCase(UseCaseModule instance,
      CountryRepository countryRepository) {
    // A null from the module method is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserStateUseCase(countryRepository));
  }
}
