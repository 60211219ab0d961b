/*
 * Builds a VideoDialogViewModel for a given FeatureVideo, pairing the caller's video with a
 * product repository and an analytics interactor drawn from injected Providers. create puts the
 * video into a new SavedStateHandle under the "feature_video" key, so the view model reads it from
 * saved state rather than from a constructor argument.
 */
package com.jalmevel.android.ui.productflow.howToVideo.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.howToVideo.view.FeatureVideo;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VideoDialogViewModel_AssistedFactory {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactored;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractor;

  @Inject
  public VideoDialogViewModel_AssistedFactory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactored,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractor) {
    this.productRepositoryRefactored = productRepositoryRefactored;
    this.analyticsInteractor = analyticsInteractor;
  }

  public VideoDialogViewModel create(FeatureVideo source) {
    // Each call builds its own one-entry handle and asks both Providers again, so two dialogs
    // never share saved state.
    return new VideoDialogViewModel(new SavedStateHandle(Collections.singletonMap("feature_video", source)), productRepositoryRefactored.get(), analyticsInteractor.get());
  }
}
