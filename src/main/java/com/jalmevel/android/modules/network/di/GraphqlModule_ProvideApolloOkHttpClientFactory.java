/*
 * Supplies the plain OkHttpClient that GraphqlModule builds with no inputs. The factory has no
 * state, so create hands back one shared instance held by InstanceHolder instead of allocating a
 * new one each time.
 */
package com.jalmevel.android.modules.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GraphqlModule_ProvideApolloOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideApolloOkHttpClient();
  }

  /**
   * The same factory object is returned on every call, which is fine because get reads no fields.
   */
  public static GraphqlModule_ProvideApolloOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideApolloOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(GraphqlModule.INSTANCE.provideApolloOkHttpClient());
  }

  /**
   * The holder class is initialized on first use, so INSTANCE is created lazily and only once,
   * using the JVM's class-initialization guarantee.
   */
  public static final class InstanceHolder {
    private static final GraphqlModule_ProvideApolloOkHttpClientFactory INSTANCE = new GraphqlModule_ProvideApolloOkHttpClientFactory();

    private InstanceHolder() {}
  }
}
