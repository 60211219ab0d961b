/*
 * Builds DatoCmsGraphqlHttp from an Apollo GraphQL client by handing the ApolloClient from its
 * provider to HttpModule.provideDatoCmsGraphqlHttp. Unlike the REST-backed factories, this one
 * lists no qualifier in its metadata.
 */
package com.jalmevel.android.modules.network.di;

import com.apollographql.apollo3.ApolloClient;
import com.jalmevel.android.modules.network.http.DatoCmsGraphqlHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HttpModule_ProvideDatoCmsGraphqlHttpFactory implements Factory<DatoCmsGraphqlHttp> {
  private final HttpModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  public HttpModule_ProvideDatoCmsGraphqlHttpFactory(HttpModule module,
      Provider<ApolloClient> apolloClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
  }

  /**
   * Each call asks the provider for the ApolloClient and then invokes the module method again.
   * Whether the same client comes back each time depends on that provider, not on this class.
   */
  @Override
  public DatoCmsGraphqlHttp get() {
    return provideDatoCmsGraphqlHttp(module, apolloClientProvider.get());
  }

  public static HttpModule_ProvideDatoCmsGraphqlHttpFactory create(HttpModule module,
      Provider<ApolloClient> apolloClientProvider) {
    return new HttpModule_ProvideDatoCmsGraphqlHttpFactory(module, apolloClientProvider);
  }

  public static DatoCmsGraphqlHttp provideDatoCmsGraphqlHttp(HttpModule instance,
      ApolloClient apolloClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatoCmsGraphqlHttp(apolloClient));
  }
}
