/*
 * Supplies TextGeneratorAnalyticsInteractor objects to a Dagger graph. The graph builds this
 * factory through create with a provider of AnalyticsSender. Each get call then pulls a sender
 * from that provider and passes it to newInstance, which calls the constructor.
 */
package com.jalmevel.android.ui.productflow.picker;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextGeneratorAnalyticsInteractor_Factory implements Factory<TextGeneratorAnalyticsInteractor> {
  /**
   * Keeps the provider rather than a resolved sender, so every get call asks it again; whether the
   * sender is shared depends on how the provider is bound.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public TextGeneratorAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public TextGeneratorAnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static TextGeneratorAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new TextGeneratorAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static TextGeneratorAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new TextGeneratorAnalyticsInteractor(analyticsSender);
  }
}
