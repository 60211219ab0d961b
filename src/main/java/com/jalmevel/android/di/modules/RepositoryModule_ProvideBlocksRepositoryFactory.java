/*
 * Builds a BlocksRepository for Dagger from six dependencies: BlocksHttp, ContentTagsDao,
 * BlockDao, BlockItemDao, ThemeItemsDao and ThemePrefs. The factory holds one Provider per
 * dependency. Each get() pulls a value from every Provider and passes them, together with the
 * module, to the static provideBlocksRepository. That method calls
 * RepositoryModule.provideBlocksRepository and turns a null result into a NullPointerException.
 * The static method can also be called with ready-made values, which skips the Providers entirely.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.database.daos.BlockDao;
import com.jalmevel.android.modules.database.daos.BlockItemDao;
import com.jalmevel.android.modules.database.daos.ContentTagsDao;
import com.jalmevel.android.modules.database.daos.ThemeItemsDao;
import com.jalmevel.android.network.managers.BlocksHttp;
import com.jalmevel.android.prefs.ThemePrefs;
import com.jalmevel.android.repositories.BlocksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBlocksRepositoryFactory implements Factory<BlocksRepository> {
  private final RepositoryModule module;

  /**
   * The six Providers are only stored, not called, when the factory is built, so their values are
   * resolved on each get() instead.
   */
  private final Provider<BlocksHttp> blocksHttpProvider;

  private final Provider<ContentTagsDao> contentTagsDaoProvider;

  private final Provider<BlockDao> blockDaoProvider;

  private final Provider<BlockItemDao> blockItemDaoProvider;

  private final Provider<ThemeItemsDao> themeItemsDaoProvider;

  private final Provider<ThemePrefs> themePrefsProvider;

  public RepositoryModule_ProvideBlocksRepositoryFactory(
      RepositoryModule module,
      Provider<BlocksHttp> blocksHttpProvider,
      Provider<ContentTagsDao> contentTagsDaoProvider,
      Provider<BlockDao> blockDaoProvider,
      Provider<BlockItemDao> blockItemDaoProvider,
      Provider<ThemeItemsDao> themeItemsDaoProvider,
      Provider<ThemePrefs> themePrefsProvider) {
    this.module = module;
    this.blocksHttpProvider = blocksHttpProvider;
    this.contentTagsDaoProvider = contentTagsDaoProvider;
    this.blockDaoProvider = blockDaoProvider;
    this.blockItemDaoProvider = blockItemDaoProvider;
    this.themeItemsDaoProvider = themeItemsDaoProvider;
    this.themePrefsProvider = themePrefsProvider;
  }

  @Override
  public BlocksRepository get() {
    // Every Provider is read again on each call, in the order the module method's parameters
    // expect. Whether a Provider hands back a shared object or a fresh one is up to that Provider,
    // not this factory.
    return provideBlocksRepository(
        module,
        blocksHttpProvider.get(),
        contentTagsDaoProvider.get(),
        blockDaoProvider.get(),
        blockItemDaoProvider.get(),
        themeItemsDaoProvider.get(),
        themePrefsProvider.get());
  }

  /**
   * Like the constructor, create only keeps the Providers, so none of the six dependencies is
   * built at this point.
   */
  public static RepositoryModule_ProvideBlocksRepositoryFactory create(
      RepositoryModule module,
      Provider<BlocksHttp> blocksHttpProvider,
      Provider<ContentTagsDao> contentTagsDaoProvider,
      Provider<BlockDao> blockDaoProvider,
      Provider<BlockItemDao> blockItemDaoProvider,
      Provider<ThemeItemsDao> themeItemsDaoProvider,
      Provider<ThemePrefs> themePrefsProvider) {
    return new RepositoryModule_ProvideBlocksRepositoryFactory(
        module,
        blocksHttpProvider,
        contentTagsDaoProvider,
        blockDaoProvider,
        blockItemDaoProvider,
        themeItemsDaoProvider,
        themePrefsProvider);
  }

  public static BlocksRepository provideBlocksRepository(
      RepositoryModule instance,
      BlocksHttp blocksHttp,
      ContentTagsDao contentTagsDao,
      BlockDao blockDao,
      BlockItemDao blockItemDao,
      ThemeItemsDao themeItemsDao,
      ThemePrefs themePrefs) {
    // Arguments reach the module in the same order as its parameter list. A null return raises
    // NullPointerException with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideBlocksRepository(
            blocksHttp, contentTagsDao, blockDao, blockItemDao, themeItemsDao, themePrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
