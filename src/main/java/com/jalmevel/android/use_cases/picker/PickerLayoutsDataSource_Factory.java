/*
 * Builds PickerLayoutsDataSource objects through Dagger's Factory interface from an
 * ArtworkRepository provider. create only stores the provider; get resolves it and newInstance
 * constructs a new data source on each call.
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
public final class PickerLayoutsDataSource_Factory implements Factory<PickerLayoutsDataSource> {
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public PickerLayoutsDataSource_Factory(Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public PickerLayoutsDataSource get() {
    // No caching happens here, so two get calls yield two separate data sources that share
    // whatever repository the provider returns.
    return newInstance(artworkRepositoryProvider.get());
  }

  public static PickerLayoutsDataSource_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new PickerLayoutsDataSource_Factory(artworkRepositoryProvider);
  }

  public static PickerLayoutsDataSource newInstance(ArtworkRepository artworkRepository) {
    return new PickerLayoutsDataSource(artworkRepository);
  }
}
