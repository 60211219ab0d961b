/*
 * Builds ImagePickerPresenter instances for the dependency graph. It keeps one provider per
 * constructor dependency, and get resolves all eight and passes them to newInstance, which calls
 * the presenter constructor directly. create and the constructor only store providers, so no
 * repository or manager is obtained until get runs. newInstance can also be called on its own with
 * dependencies the caller already holds.
 */
package com.jalmevel.android.ui.fragments.imagePicker;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ImagePickerPresenter_Factory implements Factory<ImagePickerPresenter> {
  /**
   * Each of the eight provider fields maps to one presenter constructor parameter, in the same
   * order used by get and newInstance.
   */
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<ImagePickerBus> imagePickerBusProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  /**
   * Null providers are not checked here; a null would surface only when get runs.
   */
  public ImagePickerPresenter_Factory(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ImagePickerBus> imagePickerBusProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.imagePickerBusProvider = imagePickerBusProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  /**
   * Each call builds a new presenter, asking the providers in declaration order, image repository
   * first and artwork repository last. Whether they hand back shared or fresh objects is decided
   * by their own bindings. If any provider throws, no presenter is created.
   */
  @Override
  public ImagePickerPresenter get() {
    return newInstance(
        imageRepositoryProvider.get(),
        productRepositoryProvider.get(),
        subscriptionRepositoryProvider.get(),
        accountRepositoryProvider.get(),
        analyticsRepositoryProvider.get(),
        downloadManagerProvider.get(),
        imagePickerBusProvider.get(),
        artworkRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call.
   */
  public static ImagePickerPresenter_Factory create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ImagePickerBus> imagePickerBusProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new ImagePickerPresenter_Factory(
        imageRepositoryProvider,
        productRepositoryProvider,
        subscriptionRepositoryProvider,
        accountRepositoryProvider,
        analyticsRepositoryProvider,
        downloadManagerProvider,
        imagePickerBusProvider,
        artworkRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely and takes the eight dependencies as plain arguments.
   */
  public static ImagePickerPresenter newInstance(ImageRepository imageRepository,
      ProductRepository productRepository, SubscriptionRepository subscriptionRepository,
      AccountRepository accountRepository, AnalyticsRepository analyticsRepository,
      DownloadManager downloadManager, ImagePickerBus imagePickerBus,
      ArtworkRepository artworkRepository) {
    return new ImagePickerPresenter(imageRepository, productRepository, subscriptionRepository, accountRepository, analyticsRepository, downloadManager, imagePickerBus, artworkRepository);
  }
}
