/*
 * Dagger factory that creates a QuickStartProductViewModel from a MainScreenAnalyticsInteractor.
 * create() wraps the provider, and get() resolves it and hands the interactor to newInstance,
 * which calls the constructor.
 */
package com.jalmevel.android.ui.main.quick_start_product.viewmodel;

import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickStartProductViewModel_Factory implements Factory<QuickStartProductViewModel> {
  private final Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider;

  public QuickStartProductViewModel_Factory(
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public QuickStartProductViewModel get() {
    // A fresh view model is built on every get(), with the interactor fetched from the provider
    // each time.
    return newInstance(analyticsInteractorProvider.get());
  }

  public static QuickStartProductViewModel_Factory create(
      Provider<MainScreenAnalyticsInteractor> analyticsInteractorProvider) {
    return new QuickStartProductViewModel_Factory(analyticsInteractorProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold an interactor.
   */
  public static QuickStartProductViewModel newInstance(
      MainScreenAnalyticsInteractor analyticsInteractor) {
    return new QuickStartProductViewModel(analyticsInteractor);
  }
}
