/*
 * Builds PickerIllustrationsDataSource objects through Dagger's Factory interface from an
 * ArtworkRepository provider. create only stores the provider, while get fetches the repository on
 * every call and has newInstance construct a new data source each time.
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
public final class PickerIllustrationsDataSource_Factory implements Factory<PickerIllustrationsDataSource> {
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public PickerIllustrationsDataSource_Factory(
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public PickerIllustrationsDataSource get() {
    // Because each call constructs a new data source, a caller holding this factory as a Provider
    // gets a distinct instance per request.
    return newInstance(artworkRepositoryProvider.get());
  }

  public static PickerIllustrationsDataSource_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new PickerIllustrationsDataSource_Factory(artworkRepositoryProvider);
  }

  public static PickerIllustrationsDataSource newInstance(ArtworkRepository artworkRepository) {
    return new PickerIllustrationsDataSource(artworkRepository);
  }
}
