/*
 * Fills the two injected fields of a ProductRepository. injectMembers asks each Dagger provider
 * for a value through get() and passes it to a static per-field setter, which assigns the field
 * directly. The video manager is set first and the CMS client second. The static setters also let
 * callers inject values they obtained elsewhere.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductRepository_MembersInjector implements MembersInjector<ProductRepository> {
  private final Provider<PCHowToVideosManager> pcHowToVideosManagerProvider;

  private final Provider<CmsHttp> cmsHttpProvider;

  public ProductRepository_MembersInjector(Provider<PCHowToVideosManager> pcHowToVideosManagerProvider,
      Provider<CmsHttp> cmsHttpProvider) {
    this.pcHowToVideosManagerProvider = pcHowToVideosManagerProvider;
    this.cmsHttpProvider = cmsHttpProvider;
  }

  public static MembersInjector<ProductRepository> create(
      Provider<PCHowToVideosManager> pcHowToVideosManagerProvider,
      Provider<CmsHttp> cmsHttpProvider) {
    return new ProductRepository_MembersInjector(pcHowToVideosManagerProvider, cmsHttpProvider);
  }

  @Override
  public void injectMembers(ProductRepository instance) {
    // Each call asks both providers again, so whether the repository shares an instance or gets a
    // new one depends on how each provider is scoped.
    injectPcHowToVideosManager(instance, pcHowToVideosManagerProvider.get());
    injectCmsHttp(instance, cmsHttpProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.repositories.ProductRepository.pcHowToVideosManager")
  public static void injectPcHowToVideosManager(ProductRepository instance,
      PCHowToVideosManager pcHowToVideosManager) {
    // Direct field assignment needs the field to be visible from this package.
    instance.pcHowToVideosManager = pcHowToVideosManager;
  }

  @InjectedFieldSignature("com.jalmevel.android.repositories.ProductRepository.cmsHttp")
  public static void injectCmsHttp(ProductRepository instance, CmsHttp cmsHttp) {
    instance.cmsHttp = cmsHttp;
  }
}
