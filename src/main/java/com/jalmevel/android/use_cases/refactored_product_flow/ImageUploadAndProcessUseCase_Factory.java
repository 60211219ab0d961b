/*
 * Wires ImageUploadAndProcessUseCase with an order repository and a DownloadManager, each fetched
 * from a Provider the factory holds. create builds the factory from the two providers. get
 * resolves both and constructs a new use case through newInstance, which can also be called
 * directly with ready objects.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImageUploadAndProcessUseCase_Factory implements Factory<ImageUploadAndProcessUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  // Supplies the network DownloadManager that becomes the use case's second constructor argument.
  private final Provider<DownloadManager> downloadManagerProvider;

  public ImageUploadAndProcessUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public ImageUploadAndProcessUseCase get() {
    // The repository is resolved before the download manager to match newInstance's parameter
    // order, and each call yields a separate use case.
    return newInstance(orderRepositoryRefactoredProvider.get(), downloadManagerProvider.get());
  }

  public static ImageUploadAndProcessUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new ImageUploadAndProcessUseCase_Factory(orderRepositoryRefactoredProvider, downloadManagerProvider);
  }

  public static ImageUploadAndProcessUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored, DownloadManager downloadManager) {
    return new ImageUploadAndProcessUseCase(orderRepositoryRefactored, downloadManager);
  }
}
