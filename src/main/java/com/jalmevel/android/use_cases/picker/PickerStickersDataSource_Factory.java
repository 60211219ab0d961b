/*
 * Builds PickerStickersDataSource objects through Dagger's Factory interface from an
 * ArtworkRepository provider. The constructor and create just keep the provider; each get resolves
 * it and newInstance creates a new data source.
 */
package com.jalmevel.android.use_cases.picker;

import com.jalmevel.android.repositories.ArtworkRepository;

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
public final class PickerStickersDataSource_Factory implements Factory<PickerStickersDataSource> {
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public PickerStickersDataSource_Factory(
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public PickerStickersDataSource get() {
    // The repository is looked up at call time, and a fresh data source is returned each time,
    // never a shared one.
    return newInstance(artworkRepositoryProvider.get());
  }

  public static PickerStickersDataSource_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new PickerStickersDataSource_Factory(artworkRepositoryProvider);
  }

  public static PickerStickersDataSource newInstance(ArtworkRepository artworkRepository) {
    return new PickerStickersDataSource(artworkRepository);
  }
}
