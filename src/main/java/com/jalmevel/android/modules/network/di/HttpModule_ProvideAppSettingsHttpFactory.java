/*
 * Supplies AppSettingsHttp to Dagger's object graph: each get resolves the CMSApi provider and
 * passes the result to HttpModule.provideAppSettingsHttp, which may not return null.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.api.CMSApi;
import com.jalmevel.android.modules.network.http.AppSettingsHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideAppSettingsHttpFactory implements Factory<AppSettingsHttp> {
  private final HttpModule module;

  private final Provider<CMSApi> apiProvider;

  public HttpModule_ProvideAppSettingsHttpFactory(HttpModule module,
      Provider<CMSApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static HttpModule_ProvideAppSettingsHttpFactory create(HttpModule module,
      Provider<CMSApi> apiProvider) {
    return new HttpModule_ProvideAppSettingsHttpFactory(module, apiProvider);
  }

  public static AppSettingsHttp provideAppSettingsHttp(HttpModule instance, CMSApi api) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAppSettingsHttp(api), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppSettingsHttp get() {
    return provideAppSettingsHttp(module, apiProvider.get());
  }
}
