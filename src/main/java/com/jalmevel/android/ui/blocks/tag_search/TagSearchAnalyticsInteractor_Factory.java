/*
 * Dagger factory that builds a new TagSearchAnalyticsInteractor from an AnalyticsSender held
 * behind a Provider; get pulls the sender on each call and passes it to newInstance, which just
 * invokes the constructor.
 */
package com.jalmevel.android.ui.blocks.tag_search;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TagSearchAnalyticsInteractor_Factory implements Factory<TagSearchAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public TagSearchAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public TagSearchAnalyticsInteractor get() {
    // The sender is fetched on every call, so whether interactors share one sender depends on how
    // that provider is scoped.
    return newInstance(analyticsSenderProvider.get());
  }

  public static TagSearchAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new TagSearchAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static TagSearchAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new TagSearchAnalyticsInteractor(analyticsSender);
  }
}
