/*
 * Builds a GiftVariantViewModel from a SavedStateHandle and a GiftingUpSellsAnalyticsInteractor
 * that come from two providers. get() resolves both providers and passes them to newInstance,
 * which calls the view model's constructor, so every get() returns a new view model. create()
 * wraps the same two providers without resolving them.
 */
package com.jalmevel.android.ui.gifting.variants.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftVariantViewModel_Factory implements Factory<GiftVariantViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider;

  public GiftVariantViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public GiftVariantViewModel get() {
    // Both providers are read on every call, in constructor argument order, so nothing is kept
    // between calls.
    return newInstance(savedStateHandleProvider.get(), analyticsInteractorProvider.get());
  }

  public static GiftVariantViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider) {
    return new GiftVariantViewModel_Factory(savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without a factory.
   */
  public static GiftVariantViewModel newInstance(SavedStateHandle savedStateHandle,
      GiftingUpSellsAnalyticsInteractor analyticsInteractor) {
    return new GiftVariantViewModel(savedStateHandle, analyticsInteractor);
  }
}
