/*
 * Lets Dagger build PostcardCreateTextStickerUseCase from an image repository and an order
 * repository. It keeps both providers and resolves them anew in get, then passes the results to
 * newInstance, which calls the constructor.
 */
package com.jalmevel.android.use_cases.postcard;

import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostcardCreateTextStickerUseCase_Factory implements Factory<PostcardCreateTextStickerUseCase> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public PostcardCreateTextStickerUseCase_Factory(Provider<ImageRepository> imageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public PostcardCreateTextStickerUseCase get() {
    // Resolves the image repository before the order repository. Each call produces a new use
    // case, with dependency sharing decided by the provider bindings.
    return newInstance(imageRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static PostcardCreateTextStickerUseCase_Factory create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new PostcardCreateTextStickerUseCase_Factory(imageRepositoryProvider, orderRepositoryProvider);
  }

  public static PostcardCreateTextStickerUseCase newInstance(ImageRepository imageRepository,
      OrderRepository orderRepository) {
    return new PostcardCreateTextStickerUseCase(imageRepository, orderRepository);
  }
}
