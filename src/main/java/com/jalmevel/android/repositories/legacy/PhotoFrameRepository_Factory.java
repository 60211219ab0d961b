/*
 * Builds PhotoFrameRepository instances for Dagger, taking each of its seven dependencies from a
 * separate Provider. The constructor and the static create only store the providers, and nothing
 * is resolved until get(). get() reads every provider once and hands the values to newInstance,
 * which is the single place that calls the repository constructor. The empty scope metadata marks
 * the repository as unscoped, and get() keeps no earlier result, so each call returns a new
 * repository.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.PhotoFramesDao;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.network.managers.PatchBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoFrameRepository_Factory implements Factory<PhotoFrameRepository> {
  /**
   * Providers are stored instead of resolved values, so the dependencies are looked up at each
   * get() call rather than when the factory is built. None of them is checked for null, so a null
   * provider shows up only as a NullPointerException inside get().
   */
  private final Provider<PhotoFramesDao> photoFramesDaoProvider;

  private final Provider<AddressesDao> addressesDaoProvider;

  private final Provider<OrderHttp> orderHttpProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<PatchBuilder> patchBuilderProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public PhotoFrameRepository_Factory(Provider<PhotoFramesDao> photoFramesDaoProvider,
      Provider<AddressesDao> addressesDaoProvider, Provider<OrderHttp> orderHttpProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<PatchBuilder> patchBuilderProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.photoFramesDaoProvider = photoFramesDaoProvider;
    this.addressesDaoProvider = addressesDaoProvider;
    this.orderHttpProvider = orderHttpProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.patchBuilderProvider = patchBuilderProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public PhotoFrameRepository get() {
    // Arguments are read in the same order as the repository constructor's parameters. A provider
    // that throws stops the build before any repository exists.
    return newInstance(photoFramesDaoProvider.get(), addressesDaoProvider.get(), orderHttpProvider.get(), downloadManagerProvider.get(), patchBuilderProvider.get(), imageRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static PhotoFrameRepository_Factory create(
      Provider<PhotoFramesDao> photoFramesDaoProvider,
      Provider<AddressesDao> addressesDaoProvider, Provider<OrderHttp> orderHttpProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<PatchBuilder> patchBuilderProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new PhotoFrameRepository_Factory(photoFramesDaoProvider, addressesDaoProvider, orderHttpProvider, downloadManagerProvider, patchBuilderProvider, imageRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * Lets callers that already hold all seven dependencies construct the repository directly,
   * without going through the providers.
   */
  public static PhotoFrameRepository newInstance(PhotoFramesDao photoFramesDao,
      AddressesDao addressesDao, OrderHttp orderHttp, DownloadManager downloadManager,
      PatchBuilder patchBuilder, ImageRepository imageRepository,
      OrderRepository orderRepository) {
    return new PhotoFrameRepository(photoFramesDao, addressesDao, orderHttp, downloadManager, patchBuilder, imageRepository, orderRepository);
  }
}
