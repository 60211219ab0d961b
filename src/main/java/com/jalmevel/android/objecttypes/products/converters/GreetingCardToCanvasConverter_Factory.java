/*
 * Dagger Factory that builds a GreetingCardToCanvasConverter from four injected dependencies.
 * create() wraps the four providers in a factory, and get() pulls one value from each provider and
 * passes them to newInstance(), which calls the converter's constructor. Nothing is cached here,
 * so each get() returns a new converter. Whether the repositories and download manager are shared
 * between converters depends on how their own providers are bound.
 */
package com.jalmevel.android.objecttypes.products.converters;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreetingCardToCanvasConverter_Factory implements Factory<GreetingCardToCanvasConverter> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public GreetingCardToCanvasConverter_Factory(Provider<ImageRepository> imageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Providers are read in the constructor's parameter order: image, order, download, then product.
   * A change to that constructor needs this call, create() and newInstance() updated together.
   */
  @Override
  public GreetingCardToCanvasConverter get() {
    return newInstance(imageRepositoryProvider.get(), orderRepositoryProvider.get(), downloadManagerProvider.get(), productRepositoryProvider.get());
  }

  public static GreetingCardToCanvasConverter_Factory create(Provider<ImageRepository> imageRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<DownloadManager> downloadManagerProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new GreetingCardToCanvasConverter_Factory(imageRepositoryProvider, orderRepositoryProvider, downloadManagerProvider, productRepositoryProvider);
  }

  /**
   * Builds a converter straight from ready instances, skipping the providers entirely.
   */
  public static GreetingCardToCanvasConverter newInstance(ImageRepository imageRepository, OrderRepository orderRepository, DownloadManager downloadManager, ProductRepository productRepository) {
    return new GreetingCardToCanvasConverter(imageRepository, orderRepository, downloadManager, productRepository);
  }
}
