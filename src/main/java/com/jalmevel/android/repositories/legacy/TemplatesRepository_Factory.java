/*
 * Supplies TemplatesRepository for Dagger from eight providers, one for each constructor
 * dependency. The constructor and the static create only store the providers. get() resolves each
 * one once, in constructor parameter order, and passes the values to newInstance, the only place
 * the repository is constructed. The scope metadata records the binding as javax.inject.Singleton,
 * but the factory holds no instance of its own.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.FontsDao;
import com.jalmevel.android.modules.database.daos.TemplateCaptionsDao;
import com.jalmevel.android.modules.database.daos.TemplateGroupsDao;
import com.jalmevel.android.modules.database.daos.TemplatesDao;
import com.jalmevel.android.modules.database.daos.ViewportsDao;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.TranslationsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope exists here only as metadata, because get() never reuses an earlier
 * repository. A single shared instance depends on whatever holds this factory calling get() once
 * or caching its result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TemplatesRepository_Factory implements Factory<TemplatesRepository> {
  private final Provider<TemplateGroupsDao> templateGroupsDaoProvider;

  private final Provider<TemplatesDao> templatesDaoProvider;

  private final Provider<ViewportsDao> viewportsDaoProvider;

  /**
   * The field name differs from its type, TemplateCaptionsDao. Its value becomes the fourth
   * constructor argument, between the viewports DAO and the fonts DAO.
   */
  private final Provider<TemplateCaptionsDao> captionsDaoProvider;

  private final Provider<FontsDao> fontsDaoProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<CmsHttp> cmsHttpProvider;

  private final Provider<TranslationsRepository> translationsRepositoryProvider;

  public TemplatesRepository_Factory(Provider<TemplateGroupsDao> templateGroupsDaoProvider,
      Provider<TemplatesDao> templatesDaoProvider, Provider<ViewportsDao> viewportsDaoProvider,
      Provider<TemplateCaptionsDao> captionsDaoProvider, Provider<FontsDao> fontsDaoProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<CmsHttp> cmsHttpProvider,
      Provider<TranslationsRepository> translationsRepositoryProvider) {
    this.templateGroupsDaoProvider = templateGroupsDaoProvider;
    this.templatesDaoProvider = templatesDaoProvider;
    this.viewportsDaoProvider = viewportsDaoProvider;
    this.captionsDaoProvider = captionsDaoProvider;
    this.fontsDaoProvider = fontsDaoProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.cmsHttpProvider = cmsHttpProvider;
    this.translationsRepositoryProvider = translationsRepositoryProvider;
  }

  @Override
  public TemplatesRepository get() {
    // Each provider is called once per get(). A provider that throws stops construction, and a
    // null provider field fails here with a NullPointerException rather than when the factory is
    // created.
    return newInstance(templateGroupsDaoProvider.get(), templatesDaoProvider.get(), viewportsDaoProvider.get(), captionsDaoProvider.get(), fontsDaoProvider.get(), downloadManagerProvider.get(), cmsHttpProvider.get(), translationsRepositoryProvider.get());
  }

  public static TemplatesRepository_Factory create(
      Provider<TemplateGroupsDao> templateGroupsDaoProvider,
      Provider<TemplatesDao> templatesDaoProvider, Provider<ViewportsDao> viewportsDaoProvider,
      Provider<TemplateCaptionsDao> captionsDaoProvider, Provider<FontsDao> fontsDaoProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<CmsHttp> cmsHttpProvider,
      Provider<TranslationsRepository> translationsRepositoryProvider) {
    return new TemplatesRepository_Factory(templateGroupsDaoProvider, templatesDaoProvider, viewportsDaoProvider, captionsDaoProvider, fontsDaoProvider, downloadManagerProvider, cmsHttpProvider, translationsRepositoryProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies. Its argument order must stay
   * aligned with the TemplatesRepository constructor.
   */
  public static TemplatesRepository newInstance(TemplateGroupsDao templateGroupsDao,
      TemplatesDao templatesDao, ViewportsDao viewportsDao, TemplateCaptionsDao captionsDao,
      FontsDao fontsDao, DownloadManager downloadManager, CmsHttp cmsHttp,
      TranslationsRepository translationsRepository) {
    return new TemplatesRepository(templateGroupsDao, templatesDao, viewportsDao, captionsDao, fontsDao, downloadManager, cmsHttp, translationsRepository);
  }
}
