/*
 * Supplies GetDesignsUseCase instances to Dagger from a single ArtworkRepository provider. get()
 * asks that provider for a repository and passes it to newInstance, so each call builds a new use
 * case.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.picker;

import com.jalmevel.android.repositories.ArtworkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDesignsUseCase_Factory implements Factory<GetDesignsUseCase> {
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public GetDesignsUseCase_Factory(Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public GetDesignsUseCase get() {
    return newInstance(artworkRepositoryProvider.get());
  }

  public static GetDesignsUseCase_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new GetDesignsUseCase_Factory(artworkRepositoryProvider);
  }

  /**
   * Direct constructor path that skips the provider, for callers that already hold an
   * ArtworkRepository.
   */
  public static GetDesignsUseCase newInstance(ArtworkRepository artworkRepository) {
    return new GetDesignsUseCase(artworkRepository);
  }
}
