/*
 * Fills the api field of an existing DownloadManager from a CMSApi provider. injectMembers() asks
 * the provider for a new value on each call and passes it to the static injectApi().
 * DownloadManager_Factory also calls injectApi() directly after building an instance.
 */
package com.jalmevel.android.network;

import com.jalmevel.android.modules.network.api.CMSApi;
import com.jalmevel.android.modules.network.di.CmsApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.jalmevel.android.modules.network.di.CmsApiService")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadManager_MembersInjector implements MembersInjector<DownloadManager> {
  private final Provider<CMSApi> apiProvider;

  public DownloadManager_MembersInjector(Provider<CMSApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<DownloadManager> create(Provider<CMSApi> apiProvider) {
    return new DownloadManager_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(DownloadManager instance) {
    injectApi(instance, apiProvider.get());
  }

  // Writes straight into the field, so DownloadManager.api must stay visible to this package. The
  // annotations record the target field and its CmsApiService qualifier.
  @InjectedFieldSignature("com.jalmevel.android.network.DownloadManager.api")
  @CmsApiService
  public static void injectApi(DownloadManager instance, CMSApi api) {
    instance.api = api;
  }
}
