/*
 * Builds CardSelectorAnalyticsInteractor objects for Dagger from an AnalyticsSender provider.
 * create wraps the provider in a factory, get resolves the sender on each call and passes it to
 * newInstance, and newInstance calls the interactor constructor directly.
 */
package com.jalmevel.android.ui.themes.card_type_selector.analytics;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "cast",
    "deprecation"
})
public final class CardSelectorAnalyticsInteractor_Factory implements Factory<CardSelectorAnalyticsInteractor> {
  // Kept as a provider, so the sender is not looked up until get runs.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public CardSelectorAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public CardSelectorAnalyticsInteractor get() {
    // Each call builds a new interactor, because the factory stores no instance.
    return newInstance(analyticsSenderProvider.get());
  }

  public static CardSelectorAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new CardSelectorAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static CardSelectorAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new CardSelectorAnalyticsInteractor(analyticsSender);
  }
}
