/*
 * Fills the single cmsHttp field of a TemplatesRepository. injectMembers takes a value from the
 * Dagger provider and passes it to the static setter, which other code can also call directly.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.network.http.CmsHttp;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemplatesRepository_MembersInjector implements MembersInjector<TemplatesRepository> {
  private final Provider<CmsHttp> cmsHttpProvider;

  public TemplatesRepository_MembersInjector(Provider<CmsHttp> cmsHttpProvider) {
    this.cmsHttpProvider = cmsHttpProvider;
  }

  public static MembersInjector<TemplatesRepository> create(Provider<CmsHttp> cmsHttpProvider) {
    return new TemplatesRepository_MembersInjector(cmsHttpProvider);
  }

  @Override
  public void injectMembers(TemplatesRepository instance) {
    // The provider is asked on every call, so its scoping decides whether repositories share one
    // client.
    injectCmsHttp(instance, cmsHttpProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.repositories.TemplatesRepository.cmsHttp")
  public static void injectCmsHttp(TemplatesRepository instance, CmsHttp cmsHttp) {
    instance.cmsHttp = cmsHttp;
  }
}
