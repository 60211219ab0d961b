/*
 * Builds DownloadManager instances from two CMSApi providers. get() passes one API to the
 * constructor, then writes a second API into the instance's api field through
 * DownloadManager_MembersInjector, so both providers are queried on every call. get() keeps no
 * instance, so each call returns a new DownloadManager. create() wires the factory, and
 * newInstance() builds without field injection.
 */
package com.jalmevel.android.network;

import com.jalmevel.android.modules.network.api.CMSApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.modules.network.di.CmsApiService")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadManager_Factory implements Factory<DownloadManager> {
  private final Provider<CMSApi> apiProvider;

  private final Provider<CMSApi> injectedApiProvider;

  public DownloadManager_Factory(Provider<CMSApi> apiProvider,
      Provider<CMSApi> injectedApiProvider) {
    this.apiProvider = apiProvider;
    this.injectedApiProvider = injectedApiProvider;
  }

  @Override
  public DownloadManager get() {
    DownloadManager instance = newInstance(apiProvider.get());
    // Runs after construction, so the value from injectedApiProvider is what the api field holds
    // when get() returns.
    DownloadManager_MembersInjector.injectApi(instance, injectedApiProvider.get());
    return instance;
  }

  public static DownloadManager_Factory create(Provider<CMSApi> apiProvider,
      Provider<CMSApi> injectedApiProvider) {
    return new DownloadManager_Factory(apiProvider, injectedApiProvider);
  }

  public static DownloadManager newInstance(CMSApi api) {
    return new DownloadManager(api);
  }
}
