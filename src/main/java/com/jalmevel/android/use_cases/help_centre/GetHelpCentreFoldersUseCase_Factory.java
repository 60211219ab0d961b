/*
 * Supplies GetHelpCentreFoldersUseCase instances to Dagger. create stores a HelpCentreRepository
 * provider in a new factory, get resolves that provider, and newInstance passes the repository
 * straight into the use case constructor.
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
public final class GetHelpCentreFoldersUseCase_Factory implements Factory<GetHelpCentreFoldersUseCase> {
  private final Provider<HelpCentreRepository> helpCentreRepositoryProvider;

  public GetHelpCentreFoldersUseCase_Factory(
      Provider<HelpCentreRepository> helpCentreRepositoryProvider) {
    this.helpCentreRepositoryProvider = helpCentreRepositoryProvider;
  }

  @Override
  public GetHelpCentreFoldersUseCase get() {
    // Each get returns a new use case. Only the repository it wraps may be shared between calls,
    // depending on how the binding is scoped.
    return newInstance(helpCentreRepositoryProvider.get());
  }

  public static GetHelpCentreFoldersUseCase_Factory create(
      Provider<HelpCentreRepository> helpCentreRepositoryProvider) {
    return new GetHelpCentreFoldersUseCase_Factory(helpCentreRepositoryProvider);
  }

  public static GetHelpCentreFoldersUseCase newInstance(
      HelpCentreRepository helpCentreRepository) {
    return new GetHelpCentreFoldersUseCase(helpCentreRepository);
  }
}
