/*
 * Builds VideoDialogViewModel objects for Dagger: the factory keeps one Provider per constructor
 * argument, and each get call pulls a value from all three and passes them to the constructor.
 */
package com.jalmevel.android.ui.productflow.howToVideo.viewmodel;

import androidx.lifecycle.SavedStateHandle;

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
    "rawtypes"
})
public final class VideoDialogViewModel_Factory implements Factory<VideoDialogViewModel> {
  // Providers are kept instead of resolved values, so every get call resolves each dependency at
  // that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  public VideoDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public VideoDialogViewModel get() {
    // The argument order must match the constructor: saved state handle, product repository, then
    // analytics interactor.
    return newInstance(savedStateHandleProvider.get(), productRepositoryRefactoredProvider.get(), analyticsInteractorProvider.get());
  }

  // Unlike the stateless key factories, this returns a new factory on each call because it holds
  // the three providers.
  public static VideoDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new VideoDialogViewModel_Factory(savedStateHandleProvider, productRepositoryRefactoredProvider, analyticsInteractorProvider);
  }

  // Builds the ViewModel directly from values the caller has already resolved, without going
  // through any provider.
  public static VideoDialogViewModel newInstance(SavedStateHandle savedStateHandle,
      ProductRepositoryRefactored productRepositoryRefactored,
      ProductFlowAnalyticsInteractor analyticsInteractor) {
    return new VideoDialogViewModel(savedStateHandle, productRepositoryRefactored, analyticsInteractor);
  }
}
