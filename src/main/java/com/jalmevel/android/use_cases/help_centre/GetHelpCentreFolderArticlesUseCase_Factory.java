/*
 * Dagger factory that creates GetHelpCentreFolderArticlesUseCase from a single
 * HelpCentreRepository provider. get resolves the provider and passes the repository to
 * newInstance, which calls the constructor, while create only wraps a provider in a new factory.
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
public final class GetHelpCentreFolderArticlesUseCase_Factory implements Factory<GetHelpCentreFolderArticlesUseCase> {
  private final Provider<HelpCentreRepository> helpCentreRepositoryProvider;

  public GetHelpCentreFolderArticlesUseCase_Factory(
      Provider<HelpCentreRepository> helpCentreRepositoryProvider) {
    this.helpCentreRepositoryProvider = helpCentreRepositoryProvider;
  }

  @Override
  public GetHelpCentreFolderArticlesUseCase get() {
    // The provider is queried on every get, so each call builds a new use case around whatever
    // repository the binding supplies at that moment.
    return newInstance(helpCentreRepositoryProvider.get());
  }

  public static GetHelpCentreFolderArticlesUseCase_Factory create(
      Provider<HelpCentreRepository> helpCentreRepositoryProvider) {
    return new GetHelpCentreFolderArticlesUseCase_Factory(helpCentreRepositoryProvider);
  }

  public static GetHelpCentreFolderArticlesUseCase newInstance(
      HelpCentreRepository helpCentreRepository) {
    return new GetHelpCentreFolderArticlesUseCase(helpCentreRepository);
  }
}
