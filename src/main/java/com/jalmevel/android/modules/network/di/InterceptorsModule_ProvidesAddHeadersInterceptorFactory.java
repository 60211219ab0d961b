/*
 * Provides the AddHeadersInterceptor for injection by passing TokenPrefs from its provider to
 * InterceptorsModule.providesAddHeadersInterceptor and rejecting a null result. It depends only on
 * the token store, not on any API client, and lists no qualifier.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.interceptors.AddHeadersInterceptor;
import com.jalmevel.android.modules.network.prefs.TokenPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InterceptorsModule_ProvidesAddHeadersInterceptorFactory implements Factory<AddHeadersInterceptor> {
  private final InterceptorsModule module;

  private final Provider<TokenPrefs> tokenPrefsProvider;

  public InterceptorsModule_ProvidesAddHeadersInterceptorFactory(InterceptorsModule module,
      Provider<TokenPrefs> tokenPrefsProvider) {
    this.module = module;
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  /**
   * Calls the module again on each get, with TokenPrefs resolved at that moment. The Singleton
   * scope metadata does not make this method reuse its result.
   */
  @Override
  public AddHeadersInterceptor get() {
    return providesAddHeadersInterceptor(module, tokenPrefsProvider.get());
  }

  public static InterceptorsModule_ProvidesAddHeadersInterceptorFactory create(
      InterceptorsModule module, Provider<TokenPrefs> tokenPrefsProvider) {
    return new InterceptorsModule_ProvidesAddHeadersInterceptorFactory(module, tokenPrefsProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static AddHeadersInterceptor providesAddHeadersInterceptor(InterceptorsModule instance,
      TokenPrefs tokenPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.providesAddHeadersInterceptor(tokenPrefs));
  }
}
