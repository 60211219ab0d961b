/*
 * Builds PremiumFeatureViewModel from a Context, a SavedStateHandle and the product flow analytics
 * interactor. create stores one provider for each. get resolves all three and hands them to
 * newInstance, which calls the constructor. The ApplicationContext qualifier marks the context as
 * the application's rather than an activity's.
 */
package com.jalmevel.android.ui.productflow.premiumfeature.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PremiumFeatureViewModel_Factory implements Factory<PremiumFeatureViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved again on each get call, like the other two providers, so each view model receives
   * whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  public PremiumFeatureViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public PremiumFeatureViewModel get() {
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), analyticsInteractorProvider.get());
  }

  public static PremiumFeatureViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new PremiumFeatureViewModel_Factory(contextProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * Callers that bypass the graph must pass the application context themselves, because only the
   * qualifier on the factory says which Context is meant.
   */
  public static PremiumFeatureViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      ProductFlowAnalyticsInteractor analyticsInteractor) {
    return new PremiumFeatureViewModel(context, savedStateHandle, analyticsInteractor);
  }
}
