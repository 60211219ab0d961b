/*
 * Builds a TranslationsRepository from Android Resources, the CMS HTTP client, the translation
 * database, the translation prefs and the dictionary mapper. Each of these is fetched from its
 * provider at get time and handed to the module's provideTranslationsRepository. Construction only
 * keeps the providers, so the dependencies are not created before the first get, and every get
 * asks all five again. The static method makes the module call and turns a null result into a
 * NullPointerException.
 */
package com.jalmevel.android.di.modules;

import android.content.res.Resources;

import com.jalmevel.android.database.managers.TranslationDb;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.prefs.StringTranslationPrefs;
import com.jalmevel.android.repositories.TranslationsRepository;
import com.jalmevel.android.repositories.mapper.translation.ApiLanguageDictionaryToLanguageDictionaryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTranslationsRepositoryFactory implements Factory<TranslationsRepository> {
  private final RepositoryModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CmsHttp> cmsHttpProvider;

  private final Provider<TranslationDb> translationDbProvider;

  private final Provider<StringTranslationPrefs> translationPrefsProvider;

  /**
   * Supplies the mapper, which is passed last to the module method.
   */
  private final Provider<ApiLanguageDictionaryToLanguageDictionaryMapper> mapperProvider;

  public RepositoryModule_ProvideTranslationsRepositoryFactory(
      RepositoryModule module, 
      Provider<Resources> resourcesProvider, 
      Provider<CmsHttp> cmsHttpProvider, 
      Provider<TranslationDb> translationDbProvider, 
      Provider<StringTranslationPrefs> translationPrefsProvider, 
      Provider<ApiLanguageDictionaryToLanguageDictionaryMapper> mapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.cmsHttpProvider = cmsHttpProvider;
    this.translationDbProvider = translationDbProvider;
    this.translationPrefsProvider = translationPrefsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TranslationsRepository get() {
    // Arguments are evaluated left to right, so Resources is resolved first and the mapper last.
    // An exception from one provider leaves the later ones unasked and builds no repository.
    return provideTranslationsRepository(module, resourcesProvider.get(), cmsHttpProvider.get(), translationDbProvider.get(), translationPrefsProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideTranslationsRepositoryFactory create(
      RepositoryModule module, 
      Provider<Resources> resourcesProvider, 
      Provider<CmsHttp> cmsHttpProvider, 
      Provider<TranslationDb> translationDbProvider, 
      Provider<StringTranslationPrefs> translationPrefsProvider, 
      Provider<ApiLanguageDictionaryToLanguageDictionaryMapper> mapperProvider) {
    return new RepositoryModule_ProvideTranslationsRepositoryFactory(module, resourcesProvider, cmsHttpProvider, translationDbProvider, translationPrefsProvider, mapperProvider);
  }

  public static TranslationsRepository provideTranslationsRepository(
      RepositoryModule instance, Resources resources, CmsHttp cmsHttp, TranslationDb translationDb, StringTranslationPrefs translationPrefs, ApiLanguageDictionaryToLanguageDictionaryMapper mapper) {
    // The parameter order here must match the module method's own order. checkNotNull throws a
    // NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideTranslationsRepository(resources, cmsHttp, translationDb, translationPrefs, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
