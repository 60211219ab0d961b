/*
 * Supplies GiftVariantViewModel_AssistedFactory instances to a Dagger graph. It holds the
 * analytics interactor provider and hands it on unresolved, so the interactor is fetched only when
 * the assisted factory later creates a view model.
 */
package com.jalmevel.android.ui.gifting.variants.viewmodel;

import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GiftVariantViewModel_AssistedFactory_Factory implements Factory<GiftVariantViewModel_AssistedFactory> {
  private final Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider;

  public GiftVariantViewModel_AssistedFactory_Factory(
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public GiftVariantViewModel_AssistedFactory get() {
    // Passes the provider itself rather than its get() result, so building the factory resolves
    // nothing.
    return newInstance(analyticsInteractorProvider);
  }

  public static GiftVariantViewModel_AssistedFactory_Factory create(
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractorProvider) {
    return new GiftVariantViewModel_AssistedFactory_Factory(analyticsInteractorProvider);
  }

  /**
   * A static path that skips the stored provider, for callers that already hold one.
   */
  public static GiftVariantViewModel_AssistedFactory newInstance(
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractor) {
    return new GiftVariantViewModel_AssistedFactory(analyticsInteractor);
  }
}
