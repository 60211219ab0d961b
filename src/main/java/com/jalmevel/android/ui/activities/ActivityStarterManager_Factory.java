/*
 * Creates ActivityStarterManager for Dagger from six providers: four repositories, a
 * DownloadManager and a CopyOrderUseCase. The providers are stored at construction. Every get call
 * resolves all six and hands the values to newInstance, which calls the ActivityStarterManager
 * constructor. Nothing is cached, so each get yields a new manager. BaseActivity_MembersInjector
 * takes a provider of this same type to set BaseActivity.activityStarterManager.
 */
package com.jalmevel.android.ui.activities;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityStarterManager_Factory implements Factory<ActivityStarterManager> {
  // ProductRepository, like the other repositories here, comes from the legacy package, not from
  // the Refactored variants that BaseActivity uses.
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  // The only dependency here that is a use case rather than a repository or a network manager.
  private final Provider<CopyOrderUseCase> copyOrderUseCaseProvider;

  // Keeps the providers unresolved, so building the factory creates no repository, download
  // manager or use case until get runs.
  public ActivityStarterManager_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<CopyOrderUseCase> copyOrderUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.copyOrderUseCaseProvider = copyOrderUseCaseProvider;
  }

  @Override
  public ActivityStarterManager get() {
    // Resolves the providers in newInstance's parameter order, one call each. If one throws, the
    // earlier providers have already run and no manager is returned.
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), imageRepositoryProvider.get(), downloadManagerProvider.get(), handwritingRepositoryProvider.get(), copyOrderUseCaseProvider.get());
  }

  // Returns a new factory over the given providers on every call, the same as invoking the
  // constructor.
  public static ActivityStarterManager_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<CopyOrderUseCase> copyOrderUseCaseProvider) {
    return new ActivityStarterManager_Factory(productRepositoryProvider, orderRepositoryProvider, imageRepositoryProvider, downloadManagerProvider, handwritingRepositoryProvider, copyOrderUseCaseProvider);
  }

  // Builds the manager from dependencies already resolved, with no providers involved. Arguments
  // go straight to the ActivityStarterManager constructor in the order shown.
  public static ActivityStarterManager newInstance(ProductRepository productRepository,
      OrderRepository orderRepository, ImageRepository imageRepository,
      DownloadManager downloadManager, HandwritingRepository handwritingRepository,
      CopyOrderUseCase copyOrderUseCase) {
    return new ActivityStarterManager(productRepository, orderRepository, imageRepository, downloadManager, handwritingRepository, copyOrderUseCase);
  }
}
