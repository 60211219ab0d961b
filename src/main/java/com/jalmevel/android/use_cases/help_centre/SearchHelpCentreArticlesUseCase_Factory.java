/*
 * Creates SearchHelpCentreArticlesUseCase objects for Dagger and holds one HelpCentreRepository
 * provider. get resolves it and delegates to newInstance, which calls the constructor, and create
 * builds the factory from a provider.
 */
package com.jalmevel.android.use_cases.help_centre;

import com.jalmevel.android.repositories.HelpCentreRepository;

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
public final class SearchHelpCentreArticlesUseCase_Factory implements Factory<SearchHelpCentreArticlesUseCase> {
  private final Provider<HelpCentreRepository> helpCentreRepositoryProvider;

  public SearchHelpCentreArticlesUseCase_Factory(
      Provider<HelpCentreRepository> helpCentreRepositoryProvider) {
    this.helpCentreRepositoryProvider = helpCentreRepositoryProvider;
  }

  @Override
  public SearchHelpCentreArticlesUseCase get() {
    // Nothing is cached here: a new use case is constructed on every call, and the repository is
    // fetched from the provider each time.
    return newInstance(helpCentreRepositoryProvider.get());
  }

  public static SearchHelpCentreArticlesUseCase_Factory create(
      Provider<HelpCentreRepository> helpCentreRepositoryProvider) {
    return new SearchHelpCentreArticlesUseCase_Factory(helpCentreRepositoryProvider);
  }

  // Callable without any provider when a repository is already at hand.
  public static SearchHelpCentreArticlesUseCase newInstance(
      HelpCentreRepository helpCentreRepository) {
    return new SearchHelpCentreArticlesUseCase(helpCentreRepository);
  }
}
