/*
 * Supplies the ApolloClient used for GraphQL, built by GraphqlModule from an OkHttpClient and the
 * application Context. The factory holds no module instance: provideApolloClient calls the shared
 * GraphqlModule.INSTANCE directly.
 */
package com.jalmevel.android.modules.network.di;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GraphqlModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  /**
   * The OkHttpClient is requested without a qualifier, so it resolves to the unqualified
   * OkHttpClient binding, not the CMS one.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public GraphqlModule_ProvideApolloClientFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApolloClient get() {
    // Both dependencies are resolved on each call, client first, then context.
    return provideApolloClient(okHttpClientProvider.get(), contextProvider.get());
  }

  public static GraphqlModule_ProvideApolloClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new GraphqlModule_ProvideApolloClientFactory(okHttpClientProvider, contextProvider);
  }

  public static ApolloClient provideApolloClient(OkHttpClient okHttpClient, Context context) {
    // A null client from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(GraphqlModule.INSTANCE.provideApolloClient(okHttpClient, context));
  }
}
