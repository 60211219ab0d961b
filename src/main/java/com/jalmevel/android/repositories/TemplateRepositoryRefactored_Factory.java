/*
 * Produces TemplateRepositoryRefactored objects from four providers: two DAOs, another repository
 * in this package and a download manager. get() reads each provider once, in field order, and
 * forwards the values to newInstance, which calls the repository constructor. The factory stores
 * only providers, so every call yields a new repository.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.TemplateGroupsDao;
import com.jalmevel.android.modules.database.daos.TemplatesV2Dao;
import com.jalmevel.android.network.DownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TemplateRepositoryRefactored_Factory implements Factory<TemplateRepositoryRefactored> {
  private final Provider<TemplatesV2Dao> templatesDaoProvider;

  /**
   * This dependency is a repository rather than a DAO. Each get() call therefore also needs an
   * image repository from this provider before a template repository can be built.
   */
  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  private final Provider<TemplateGroupsDao> templateGroupsDaoProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public TemplateRepositoryRefactored_Factory(Provider<TemplatesV2Dao> templatesDaoProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<TemplateGroupsDao> templateGroupsDaoProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.templatesDaoProvider = templatesDaoProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
    this.templateGroupsDaoProvider = templateGroupsDaoProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public TemplateRepositoryRefactored get() {
    // Arguments are evaluated left to right: templates DAO, image repository, groups DAO, download
    // manager. A failure in any provider aborts the build before the constructor runs.
    return newInstance(templatesDaoProvider.get(), imageRepositoryRefactoredProvider.get(), templateGroupsDaoProvider.get(), downloadManagerProvider.get());
  }

  public static TemplateRepositoryRefactored_Factory create(
      Provider<TemplatesV2Dao> templatesDaoProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<TemplateGroupsDao> templateGroupsDaoProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new TemplateRepositoryRefactored_Factory(templatesDaoProvider, imageRepositoryRefactoredProvider, templateGroupsDaoProvider, downloadManagerProvider);
  }

  /**
   * Takes dependencies that are already built, so callers can construct the repository without
   * going through providers.
   */
  public static TemplateRepositoryRefactored newInstance(TemplatesV2Dao templatesDao,
      ImageRepositoryRefactored imageRepositoryRefactored,
      TemplateGroupsDao templateGroupsDao, DownloadManager downloadManager) {
    return new TemplateRepositoryRefactored(templatesDao, imageRepositoryRefactored, templateGroupsDao, downloadManager);
  }
}
