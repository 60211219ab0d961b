/*
 * Builds GiftingUpSellsAnalyticsInteractor objects for Dagger from two providers, one for an
 * AnalyticsSender and one for a GiftRepository. create wraps the providers once, get resolves both
 * and hands them to newInstance, and newInstance is the one place that calls the interactor
 * constructor.
 */
package com.jalmevel.android.ui.gifting.analytics;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.repositories.GiftRepository;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GiftingUpSellsAnalyticsInteractor_Factory implements Factory<GiftingUpSellsAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  public GiftingUpSellsAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<GiftRepository> giftRepositoryProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  @Override
  public GiftingUpSellsAnalyticsInteractor get() {
    // Both providers are queried on every call, sender first, then repository, so whether the same
    // objects come back depends on how they are bound, not on this factory.
    return newInstance(analyticsSenderProvider.get(), giftRepositoryProvider.get());
  }

  public static GiftingUpSellsAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<GiftRepository> giftRepositoryProvider) {
    return new GiftingUpSellsAnalyticsInteractor_Factory(analyticsSenderProvider, giftRepositoryProvider);
  }

  public static GiftingUpSellsAnalyticsInteractor newInstance(AnalyticsSender analyticsSender,
      GiftRepository giftRepository) {
    // A new interactor is built on each call; nothing is cached here.
    return new GiftingUpSellsAnalyticsInteractor(analyticsSender, giftRepository);
  }
}
