/*
 * Builds DatoCmsGraphqlHttp objects for Dagger around an Apollo GraphQL client: get() takes an
 * ApolloClient from the stored provider and passes it to the DatoCmsGraphqlHttp constructor
 * through newInstance.
 */
package com.jalmevel.android.modules.network.http;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatoCmsGraphqlHttp_Factory implements Factory<DatoCmsGraphqlHttp> {
  private final Provider<ApolloClient> apolloClientProvider;

  public DatoCmsGraphqlHttp_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public DatoCmsGraphqlHttp get() {
    // The provider is queried and a new DatoCmsGraphqlHttp is built on every call, while whether
    // the ApolloClient itself is shared depends on its binding.
    return newInstance(apolloClientProvider.get());
  }

  public static DatoCmsGraphqlHttp_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new DatoCmsGraphqlHttp_Factory(apolloClientProvider);
  }

  public static DatoCmsGraphqlHttp newInstance(ApolloClient apolloClient) {
    return new DatoCmsGraphqlHttp(apolloClient);
  }
}
