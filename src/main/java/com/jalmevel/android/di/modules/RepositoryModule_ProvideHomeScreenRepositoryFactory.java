/*
 * Assembles a HomeScreenRepository for Dagger from a TranslationDb, a PanelsHttp and a PanelsDao.
 * The factory keeps the module and one Provider per dependency. get() reads all three Providers
 * and hands their values to the static provideHomeScreenRepository. That method calls
 * RepositoryModule.provideHomeScreenRepository and turns a null result into a
 * NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TranslationDb;
import com.jalmevel.android.modules.database.daos.PanelsDao;
import com.jalmevel.android.network.managers.PanelsHttp;
import com.jalmevel.android.repositories.HomeScreenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeScreenRepositoryFactory implements Factory<HomeScreenRepository> {
  private final RepositoryModule module;

  /**
   * The Providers stay unread until get(), so building the factory does not create any of the
   * dependencies.
   */
  private final Provider<TranslationDb> translationDbProvider;

  private final Provider<PanelsHttp> panelsHttpProvider;

  private final Provider<PanelsDao> panelsDaoProvider;

  public RepositoryModule_ProvideHomeScreenRepositoryFactory(
      RepositoryModule module,
      Provider<TranslationDb> translationDbProvider,
      Provider<PanelsHttp> panelsHttpProvider,
      Provider<PanelsDao> panelsDaoProvider) {
    this.module = module;
    this.translationDbProvider = translationDbProvider;
    this.panelsHttpProvider = panelsHttpProvider;
    this.panelsDaoProvider = panelsDaoProvider;
  }

  @Override
  public HomeScreenRepository get() {
    // Values are fetched in parameter order on every call: translation database first, then HTTP
    // client, then DAO. Nothing is cached between calls.
    return provideHomeScreenRepository(
        module, translationDbProvider.get(), panelsHttpProvider.get(), panelsDaoProvider.get());
  }

  public static RepositoryModule_ProvideHomeScreenRepositoryFactory create(
      RepositoryModule module,
      Provider<TranslationDb> translationDbProvider,
      Provider<PanelsHttp> panelsHttpProvider,
      Provider<PanelsDao> panelsDaoProvider) {
    return new RepositoryModule_ProvideHomeScreenRepositoryFactory(
        module, translationDbProvider, panelsHttpProvider, panelsDaoProvider);
  }

  public static HomeScreenRepository provideHomeScreenRepository(
      RepositoryModule instance,
      TranslationDb translationDb,
      PanelsHttp panelsHttp,
      PanelsDao panelsDao) {
    // A null from the module stops here with a NullPointerException and the message below.
    return Preconditions.checkNotNull(
        instance.provideHomeScreenRepository(translationDb, panelsHttp, panelsDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
