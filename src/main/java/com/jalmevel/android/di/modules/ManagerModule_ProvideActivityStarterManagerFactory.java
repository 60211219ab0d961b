/*
 * Builds ActivityStarterManager instances for Dagger by pulling six dependencies from their
 * providers and passing them, with the ManagerModule, into the module's
 * provideActivityStarterManager method. Control runs from get() through the static
 * provideActivityStarterManager helper to the module, and that helper rejects a null result. The
 * empty @ScopeMetadata marks the binding as unscoped. The factory caches nothing, so every get()
 * resolves all six dependencies again and asks the module for a fresh result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManagerModule_ProvideActivityStarterManagerFactory implements Factory<ActivityStarterManager> {
  // The module's provide method does the actual construction. Only the reference is stored, so any
  // state the module keeps is shared by every get().
  private final ManagerModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<CopyOrderUseCase> copyOrderUseCaseProvider;

  // Only stores references. No provider is called and none is null-checked here, so a null
  // provider fails only when get() uses it.
  public ManagerModule_ProvideActivityStarterManagerFactory(ManagerModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<CopyOrderUseCase> copyOrderUseCaseProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.copyOrderUseCaseProvider = copyOrderUseCaseProvider;
  }

  // Java evaluates the arguments left to right, so the product repository is obtained first and
  // the copy-order use case last. If any provider throws, the later ones are never called and no
  // manager is built.
  @Override
  public ActivityStarterManager get() {
    return provideActivityStarterManager(module, productRepositoryProvider.get(), orderRepositoryProvider.get(), imageRepositoryProvider.get(), downloadManagerProvider.get(), handwritingRepositoryProvider.get(), copyOrderUseCaseProvider.get());
  }

  // Static counterpart of the constructor, with the same arguments in the same order and no added
  // checks.
  public static ManagerModule_ProvideActivityStarterManagerFactory create(ManagerModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<CopyOrderUseCase> copyOrderUseCaseProvider) {
    return new ManagerModule_ProvideActivityStarterManagerFactory(module, productRepositoryProvider, orderRepositoryProvider, imageRepositoryProvider, downloadManagerProvider, handwritingRepositoryProvider, copyOrderUseCaseProvider);
  }

  // Lets a caller that already holds all seven values build the manager without providers.
  // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
  // never hands back null.
  public static ActivityStarterManager provideActivityStarterManager(ManagerModule instance,
      ProductRepository productRepository, OrderRepository orderRepository,
      ImageRepository imageRepository, DownloadManager downloadManager,
      HandwritingRepository handwritingRepository, CopyOrderUseCase copyOrderUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityStarterManager(productRepository, orderRepository, imageRepository, downloadManager, handwritingRepository, copyOrderUseCase));
  }
}
