/*
 * Supplies VideoDialogViewModel_AssistedFactory to Dagger's object graph as a Factory. The graph
 * builds this Factory once through the static create with two Providers, then calls get whenever
 * an assisted factory is needed. get passes the Providers themselves, not their values, to
 * newInstance, so nothing is resolved until the assisted factory's own create runs. newInstance
 * also serves callers that already hold the Providers.
 */
package com.jalmevel.android.ui.productflow.howToVideo.viewmodel;

import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;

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
public final class VideoDialogViewModel_AssistedFactory_Factory implements Factory<VideoDialogViewModel_AssistedFactory> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  // Only stores the Providers without calling them, so building this Factory never triggers
  // creation of the repository or the interactor.
  public VideoDialogViewModel_AssistedFactory_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public VideoDialogViewModel_AssistedFactory get() {
    // Nothing here caches the result, so each get returns a new assisted factory holding the same
    // two Providers.
    return newInstance(productRepositoryRefactoredProvider, analyticsInteractorProvider);
  }

  public static VideoDialogViewModel_AssistedFactory_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new VideoDialogViewModel_AssistedFactory_Factory(productRepositoryRefactoredProvider, analyticsInteractorProvider);
  }

  public static VideoDialogViewModel_AssistedFactory newInstance(
      Provider<ProductRepositoryRefactored> productRepositoryRefactored,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractor) {
    return new VideoDialogViewModel_AssistedFactory(productRepositoryRefactored, analyticsInteractor);
  }
}
