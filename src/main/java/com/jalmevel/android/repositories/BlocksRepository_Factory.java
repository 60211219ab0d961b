/*
 * Supplies BlocksRepository instances to Dagger. It keeps one provider for each of the six
 * constructor dependencies, and get() asks every provider for a value and hands the results to
 * newInstance, which calls the constructor. The constructor and create() build the factory from
 * providers, while newInstance lets a caller build the repository from ready-made objects without
 * any provider. The factory keeps no repository of its own, so the singleton scope recorded on the
 * class has to be applied by whatever wraps it.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.BlockDao;
import com.jalmevel.android.modules.database.daos.BlockItemDao;
import com.jalmevel.android.modules.database.daos.ContentTagsDao;
import com.jalmevel.android.modules.database.daos.ThemeItemsDao;
import com.jalmevel.android.network.managers.BlocksHttp;
import com.jalmevel.android.prefs.ThemePrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlocksRepository_Factory implements Factory<BlocksRepository> {
  // Providers are held rather than their values, so no dependency is resolved until get() runs,
  // and each one is resolved again on every call.
  private final Provider<BlocksHttp> blocksHttpProvider;

  private final Provider<ContentTagsDao> contentTagsDaoProvider;

  private final Provider<BlockDao> blockDaoProvider;

  private final Provider<BlockItemDao> blockItemDaoProvider;

  private final Provider<ThemeItemsDao> themeItemsDaoProvider;

  private final Provider<ThemePrefs> themePrefsProvider;

  public BlocksRepository_Factory(Provider<BlocksHttp> blocksHttpProvider,
      Provider<ContentTagsDao> contentTagsDaoProvider, Provider<BlockDao> blockDaoProvider,
      Provider<BlockItemDao> blockItemDaoProvider, Provider<ThemeItemsDao> themeItemsDaoProvider,
      Provider<ThemePrefs> themePrefsProvider) {
    this.blocksHttpProvider = blocksHttpProvider;
    this.contentTagsDaoProvider = contentTagsDaoProvider;
    this.blockDaoProvider = blockDaoProvider;
    this.blockItemDaoProvider = blockItemDaoProvider;
    this.themeItemsDaoProvider = themeItemsDaoProvider;
    this.themePrefsProvider = themePrefsProvider;
  }

  @Override
  public BlocksRepository get() {
    // Java evaluates arguments left to right, so the providers are called in constructor order. If
    // one throws, the later ones are never called and no repository is built.
    return newInstance(blocksHttpProvider.get(), contentTagsDaoProvider.get(), blockDaoProvider.get(), blockItemDaoProvider.get(), themeItemsDaoProvider.get(), themePrefsProvider.get());
  }

  public static BlocksRepository_Factory create(Provider<BlocksHttp> blocksHttpProvider,
      Provider<ContentTagsDao> contentTagsDaoProvider, Provider<BlockDao> blockDaoProvider,
      Provider<BlockItemDao> blockItemDaoProvider, Provider<ThemeItemsDao> themeItemsDaoProvider,
      Provider<ThemePrefs> themePrefsProvider) {
    return new BlocksRepository_Factory(blocksHttpProvider, contentTagsDaoProvider, blockDaoProvider, blockItemDaoProvider, themeItemsDaoProvider, themePrefsProvider);
  }

  public static BlocksRepository newInstance(BlocksHttp blocksHttp,
      ContentTagsDao contentTagsDao, BlockDao blockDao, BlockItemDao blockItemDao,
      ThemeItemsDao themeItemsDao, ThemePrefs themePrefs) {
    return new BlocksRepository(blocksHttp, contentTagsDao, blockDao, blockItemDao, themeItemsDao, themePrefs);
  }
}
