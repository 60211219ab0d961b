/*
 * Builds a DatoCmsGraphqlRepository for Dagger from a single DatoCmsGraphqlHttp provider. get()
 * resolves the provider and passes the client to newInstance, which calls the constructor.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.network.http.DatoCmsGraphqlHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty scope means the binding is unscoped, so each request for the repository gets a new one
 * from get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatoCmsGraphqlRepository_Factory implements Factory<DatoCmsGraphqlRepository> {
  private final Provider<DatoCmsGraphqlHttp> datoCmsGraphqlHttpProvider;

  public DatoCmsGraphqlRepository_Factory(Provider<DatoCmsGraphqlHttp> datoCmsGraphqlHttpProvider) {
    this.datoCmsGraphqlHttpProvider = datoCmsGraphqlHttpProvider;
  }

  @Override
  public DatoCmsGraphqlRepository get() {
    return newInstance(datoCmsGraphqlHttpProvider.get());
  }

  public static DatoCmsGraphqlRepository_Factory create(
      Provider<DatoCmsGraphqlHttp> datoCmsGraphqlHttpProvider) {
    return new DatoCmsGraphqlRepository_Factory(datoCmsGraphqlHttpProvider);
  }

  // Usable without Dagger when a client is already at hand.
  public static DatoCmsGraphqlRepository newInstance(DatoCmsGraphqlHttp datoCmsGraphqlHttp) {
    return new DatoCmsGraphqlRepository(datoCmsGraphqlHttp);
  }
}
