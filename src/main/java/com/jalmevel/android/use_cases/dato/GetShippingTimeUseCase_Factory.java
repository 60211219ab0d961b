/*
 * Supplies GetShippingTimeUseCase objects to Dagger, each built around one GraphQL repository
 * taken from a stored provider when get() runs.
 */
package com.jalmevel.android.use_cases.dato;

import com.jalmevel.android.repositories.DatoCmsGraphqlRepository;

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
public final class GetShippingTimeUseCase_Factory implements Factory<GetShippingTimeUseCase> {
  private final Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider;

  public GetShippingTimeUseCase_Factory(
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider) {
    this.datoCmsGraphqlRepositoryProvider = datoCmsGraphqlRepositoryProvider;
  }

  @Override
  public GetShippingTimeUseCase get() {
    // Each call yields a new use case, since newInstance always uses new. The repository is
    // whatever the provider returns at that moment.
    return newInstance(datoCmsGraphqlRepositoryProvider.get());
  }

  public static GetShippingTimeUseCase_Factory create(
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider) {
    return new GetShippingTimeUseCase_Factory(datoCmsGraphqlRepositoryProvider);
  }

  // Lets callers build the use case from an existing repository without going through a provider.
  public static GetShippingTimeUseCase newInstance(
      DatoCmsGraphqlRepository datoCmsGraphqlRepository) {
    return new GetShippingTimeUseCase(datoCmsGraphqlRepository);
  }
}
