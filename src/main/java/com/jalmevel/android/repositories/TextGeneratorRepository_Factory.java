/*
 * Supplies TextGeneratorRepository objects whose only dependency is the CmsHttp client. get()
 * takes one client from the stored provider and passes it to newInstance, which calls the
 * repository constructor. A new repository is built on each get() call, and the Singleton scope
 * appears only as metadata.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.network.http.CmsHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TextGeneratorRepository_Factory implements Factory<TextGeneratorRepository> {
  private final Provider<CmsHttp> cmsHttpProvider;

  public TextGeneratorRepository_Factory(Provider<CmsHttp> cmsHttpProvider) {
    this.cmsHttpProvider = cmsHttpProvider;
  }

  @Override
  public TextGeneratorRepository get() {
    return newInstance(cmsHttpProvider.get());
  }

  public static TextGeneratorRepository_Factory create(Provider<CmsHttp> cmsHttpProvider) {
    return new TextGeneratorRepository_Factory(cmsHttpProvider);
  }

  public static TextGeneratorRepository newInstance(CmsHttp cmsHttp) {
    return new TextGeneratorRepository(cmsHttp);
  }
}
