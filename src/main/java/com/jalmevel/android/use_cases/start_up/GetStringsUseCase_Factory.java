/*
 * Builds GetStringsUseCase objects for Dagger from a single TranslationsRepository provider. The
 * provider is stored at construction and resolved anew on each get call, and every call returns a
 * new use case.
 */
package com.jalmevel.android.use_cases.start_up;

import com.jalmevel.android.repositories.TranslationsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStringsUseCase_Factory implements Factory<GetStringsUseCase> {
  private final Provider<TranslationsRepository> translationsRepositoryProvider;

  public GetStringsUseCase_Factory(Provider<TranslationsRepository> translationsRepositoryProvider) {
    this.translationsRepositoryProvider = translationsRepositoryProvider;
  }

  /**
   * Keeps no cached result, so two get calls give two separate GetStringsUseCase objects, even if
   * the provider returns the same repository both times.
   */
  @Override
  public GetStringsUseCase get() {
    return newInstance(translationsRepositoryProvider.get());
  }

  public static GetStringsUseCase_Factory create(
      Provider<TranslationsRepository> translationsRepositoryProvider) {
    return new GetStringsUseCase_Factory(translationsRepositoryProvider);
  }

  public static GetStringsUseCase newInstance(TranslationsRepository translationsRepository) {
    return new GetStringsUseCase(translationsRepository);
  }
}
