/*
 * Supplies the DownloadManager by passing a CMSApi to the module's provideDownloadManager and
 * rejecting a null result. As @QualifierMetadata records, the API comes from the binding qualified
 * with CmsApiService rather than from an unqualified CMSApi. Singleton scope is only metadata
 * here. The factory keeps no instance, and each get() resolves the API and calls the module again.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.network.api.CMSApi;
import com.jalmevel.android.network.DownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class ManagerModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final ManagerModule module;

  private final Provider<CMSApi> apiProvider;

  public ManagerModule_ProvideDownloadManagerFactory(ManagerModule module,
      Provider<CMSApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module, apiProvider.get());
  }

  public static ManagerModule_ProvideDownloadManagerFactory create(ManagerModule module,
      Provider<CMSApi> apiProvider) {
    return new ManagerModule_ProvideDownloadManagerFactory(module, apiProvider);
  }

  // Throws a NullPointerException when the module returns null.
  public static DownloadManager provideDownloadManager(ManagerModule instance, CMSApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(api));
  }
}
