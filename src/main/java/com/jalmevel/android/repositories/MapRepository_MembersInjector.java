/*
 * Dagger member injector for MapRepository: injectMembers asks the provider for a MapHttp on each
 * call and assigns it to the http field.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.network.http.MapHttp;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MapRepository_MembersInjector implements MembersInjector<MapRepository> {
  private final Provider<MapHttp> httpProvider;

  public MapRepository_MembersInjector(Provider<MapHttp> httpProvider) {
    this.httpProvider = httpProvider;
  }

  public static MembersInjector<MapRepository> create(Provider<MapHttp> httpProvider) {
    return new MapRepository_MembersInjector(httpProvider);
  }

  @Override
  public void injectMembers(MapRepository instance) {
    injectHttp(instance, httpProvider.get());
  }

  /**
   * Writes the field directly, which is why MapRepository.http cannot be private.
   */
  @InjectedFieldSignature("com.jalmevel.android.repositories.MapRepository.http")
  public static void injectHttp(MapRepository instance, MapHttp http) {
    instance.http = http;
  }
}
