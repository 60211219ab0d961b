/*
 * Builds an ApplyPhotoFilterViewHolderPresenter for the dependency graph: get() resolves the
 * OrderRepository and ImageRepository providers, then passes both with the stored PresenterModule
 * to the static helper, which calls the module and rejects a null result. Nothing is cached here,
 * so each get() asks both providers and the module again.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterViewHolderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideApplyPhotoFilterViewHolderPresenterFactory
    implements Factory<ApplyPhotoFilterViewHolderPresenter> {
  private final PresenterModule module;

  /**
   * Kept as a Provider rather than a value so the repository is fetched only when get() runs, not
   * when the factory is built.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  public PresenterModule_ProvideApplyPhotoFilterViewHolderPresenterFactory(
      PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public ApplyPhotoFilterViewHolderPresenter get() {
    // The providers are asked in argument order, order repository before image repository, on
    // every call.
    return provideApplyPhotoFilterViewHolderPresenter(
        module, orderRepositoryProvider.get(), imageRepositoryProvider.get());
  }

  public static PresenterModule_ProvideApplyPhotoFilterViewHolderPresenterFactory create(
      PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    return new PresenterModule_ProvideApplyPhotoFilterViewHolderPresenterFactory(
        module, orderRepositoryProvider, imageRepositoryProvider);
  }

  public static ApplyPhotoFilterViewHolderPresenter
      provideApplyPhotoFilterViewHolderPresenter(
          PresenterModule instance,
          OrderRepository orderRepository,
          ImageRepository imageRepository) {
    return Preconditions.checkNotNull(
        instance.provideApplyPhotoFilterViewHolderPresenter(orderRepository, imageRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
