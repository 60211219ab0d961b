/*
 * Builds MapRepositoryRefactored objects for a dependency graph. The constructor keeps three
 * providers, create() is the static entry point that wraps them, and get() asks each provider for
 * a value and passes the results through newInstance. Singleton scope is only recorded as
 * metadata, and the factory holds no instance, so each get() call builds a new repository.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.network.http.MapHttp;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.utils.maps.MapBoxMapProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapRepositoryRefactored_Factory implements Factory<MapRepositoryRefactored> {
  private final Provider<OrderPrefs> orderPrefsProvider;

  private final Provider<MapBoxMapProvider> mapProvider;

  private final Provider<MapHttp> mapHttpProvider;

  public MapRepositoryRefactored_Factory(Provider<OrderPrefs> orderPrefsProvider,
      Provider<MapBoxMapProvider> mapProvider, Provider<MapHttp> mapHttpProvider) {
    this.orderPrefsProvider = orderPrefsProvider;
    this.mapProvider = mapProvider;
    this.mapHttpProvider = mapHttpProvider;
  }

  @Override
  public MapRepositoryRefactored get() {
    // Arguments are evaluated left to right, so order prefs are fetched before the map provider
    // and the map HTTP client. If one provider throws, the later ones are never asked and no
    // repository is built.
    return newInstance(orderPrefsProvider.get(), mapProvider.get(), mapHttpProvider.get());
  }

  public static MapRepositoryRefactored_Factory create(Provider<OrderPrefs> orderPrefsProvider,
      Provider<MapBoxMapProvider> mapProvider, Provider<MapHttp> mapHttpProvider) {
    return new MapRepositoryRefactored_Factory(orderPrefsProvider, mapProvider, mapHttpProvider);
  }

  public static MapRepositoryRefactored newInstance(OrderPrefs orderPrefs,
      MapBoxMapProvider mapProvider, MapHttp mapHttp) {
    return new MapRepositoryRefactored(orderPrefs, mapProvider, mapHttp);
  }
}
