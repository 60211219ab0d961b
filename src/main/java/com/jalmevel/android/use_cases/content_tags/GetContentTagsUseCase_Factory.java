/*
 * Supplies GetContentTagsUseCase instances to Dagger from a single ArtworkRepository provider;
 * get() reads the provider and passes the repository to newInstance, which calls the constructor.
 */
package com.jalmevel.android.use_cases.content_tags;

import com.jalmevel.android.repositories.ArtworkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetContentTagsUseCase_Factory implements Factory<GetContentTagsUseCase> {
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public GetContentTagsUseCase_Factory(Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public GetContentTagsUseCase get() {
    // A new use case is created on every call, and the repository is whatever the provider returns
    // at that moment.
    return newInstance(artworkRepositoryProvider.get());
  }

  public static GetContentTagsUseCase_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new GetContentTagsUseCase_Factory(artworkRepositoryProvider);
  }

  public static GetContentTagsUseCase newInstance(ArtworkRepository artworkRepository) {
    return new GetContentTagsUseCase(artworkRepository);
  }
}
