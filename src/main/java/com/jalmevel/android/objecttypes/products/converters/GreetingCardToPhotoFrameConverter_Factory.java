/*
 * Dagger Factory for GreetingCardToPhotoFrameConverter that works like the canvas converter's
 * factory but takes its four dependencies in a different order. create() stores the providers, and
 * get() fetches one instance from each and hands them to newInstance(), which calls the
 * converter's constructor. No instance is kept, so every get() yields a fresh converter. Whether
 * the underlying repositories are shared depends on the scope of the providers passed in.
 */
package com.jalmevel.android.objecttypes.products.converters;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreetingCardToPhotoFrameConverter_Factory implements Factory<GreetingCardToPhotoFrameConverter> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public GreetingCardToPhotoFrameConverter_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * The order here is product, image, order, then download, matching this converter's constructor
   * rather than the canvas converter's. Mixing the two orders would pass the wrong types and fail
   * to compile.
   */
  @Override
  public GreetingCardToPhotoFrameConverter get() {
    return newInstance(productRepositoryProvider.get(), imageRepositoryProvider.get(), orderRepositoryProvider.get(), downloadManagerProvider.get());
  }

  public static GreetingCardToPhotoFrameConverter_Factory create(Provider<ProductRepository> productRepositoryProvider, Provider<ImageRepository> imageRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<DownloadManager> downloadManagerProvider) {
    return new GreetingCardToPhotoFrameConverter_Factory(productRepositoryProvider, imageRepositoryProvider, orderRepositoryProvider, downloadManagerProvider);
  }

  /**
   * Constructs the converter directly from existing instances, for use without providers.
   */
  public static GreetingCardToPhotoFrameConverter newInstance(ProductRepository productRepository, ImageRepository imageRepository, OrderRepository orderRepository, DownloadManager downloadManager) {
    return new GreetingCardToPhotoFrameConverter(productRepository, imageRepository, orderRepository, downloadManager);
  }
}
